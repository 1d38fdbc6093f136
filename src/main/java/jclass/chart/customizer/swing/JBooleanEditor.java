package jclass.chart.customizer.swing;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JCheckBox;

/**
 * A check box editing a Boolean. Unlike the other editors it fires on every change of its
 * selected state, also when the state is set by code or by a ButtonGroup.
 */
public class JBooleanEditor extends JCheckBox {

    private PropertyChangeSupport support;

    public JBooleanEditor(String label) {
        super(label);
        support = new PropertyChangeSupport(this);
        addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                support.firePropertyChange(new PropertyChangeEvent(JBooleanEditor.this, "value", null, getValue()));
            }
        });
    }

    public Object getValue() {
        return Boolean.valueOf(isSelected());
    }

    /**
     * Selects or clears the box; a change of state fires to the listeners.
     */
    public void setValue(Object value) {
        setSelected(((Boolean)value).booleanValue());
    }

    /**
     * Until the constructor has made the listener list, calls go to the superclass, so that the
     * look and feel can register its own listeners.
     */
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
