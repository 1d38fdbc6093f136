package jclass.chart.customizer.swing;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;

/**
 * Chooses one of a list of strings on a spin box; its value is the Integer of the matching entry
 * of values.
 */
public class JEnumEditor extends JPanel {

    private PropertyChangeSupport support;
    private JSpinBox spin;
    private int[] values;
    /** The index last fired or set. */
    private int last;
    /** Set while code changes the spin box, so that the listeners stay quiet. */
    private boolean setting = false;

    public JEnumEditor(String[] strings, int[] values) {
        super();
        support = new PropertyChangeSupport(this);
        this.values = values;
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        spin = new JSpinBox(strings);
        add(spin);
        last = spin.getIntValue();

        spin.getScrollBar().addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                if (setting)
                    return;
                int bar = spin.getScrollBar().getValue();
                if (bar != spin.getIntValue())
                    spin.setIntValue(bar);
                changed();
            }
        });
        spin.getTextField().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (setting)
                    return;
                spin.setTextValue(spin.getTextField().getText());
                changed();
            }
        });
    }

    /** Fires the value of the shown entry if the entry differs from the last one. */
    private void changed() {
        int i = spin.getIntValue();
        if (i == last)
            return;
        last = i;
        support.firePropertyChange(new PropertyChangeEvent(this, "value", null, getValue()));
    }

    public Object getValue() {
        return Integer.valueOf(values[spin.getIntValue()]);
    }

    /**
     * Shows the entry whose value equals the given Integer, without firing; no match shows
     * nothing new.
     */
    public void setValue(Object value) {
        int v = ((Integer)value).intValue();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == v) {
                setting = true;
                spin.setIntValue(i);
                last = i;
                setting = false;
                return;
            }
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        if (support == null) {
            super.addPropertyChangeListener(l);
            return;
        }
        support.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        if (support == null) {
            super.removePropertyChangeListener(l);
            return;
        }
        support.removePropertyChangeListener(l);
    }
}
