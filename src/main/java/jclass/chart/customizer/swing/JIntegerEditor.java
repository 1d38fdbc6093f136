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
 * An Integer editor on a spin box. It fires when the user moves the scroll bar or presses Enter
 * in the text field and the value has changed.
 */
public class JIntegerEditor extends JPanel {

    private PropertyChangeSupport support;
    protected JSpinBox spin;
    /** The value last fired or set. */
    private int last;
    /** Set while code changes the spin box, so that the listeners stay quiet. */
    private boolean setting = false;

    public JIntegerEditor() {
        this(new JSpinBox());
    }

    /**
     * An editor on the given spin box; JEnumEditor gives one over its strings.
     */
    protected JIntegerEditor(JSpinBox spinBox) {
        super();
        support = new PropertyChangeSupport(this);
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        spin = spinBox;
        add(spin);
        last = spin.getIntValue();

        spin.getScrollBar().addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent e) {
                if (setting)
                    return;
                sync();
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

    /**
     * Makes the spin box's value follow its scroll bar.
     */
    private void sync() {
        int bar = spin.getScrollBar().getValue();
        if (bar != spin.getIntValue())
            spin.setIntValue(bar);
    }

    /** Fires the value if the spin box's value differs from the last one. */
    private void changed() {
        int v = spin.getIntValue();
        if (v == last)
            return;
        last = v;
        support.firePropertyChange(new PropertyChangeEvent(this, "value", null, getValue()));
    }

    public Object getValue() {
        return Integer.valueOf(spin.getIntValue());
    }

    /**
     * Shows an Integer (clamped to the range) without firing.
     */
    public void setValue(Object value) {
        setting = true;
        spin.setIntValue(((Integer)value).intValue());
        sync();
        last = spin.getIntValue();
        setting = false;
    }

    public void setMinimum(int min) {
        setting = true;
        spin.setMinimum(min);
        sync();
        last = spin.getIntValue();
        setting = false;
    }

    public void setMaximum(int max) {
        setting = true;
        spin.setMaximum(max);
        sync();
        last = spin.getIntValue();
        setting = false;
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
