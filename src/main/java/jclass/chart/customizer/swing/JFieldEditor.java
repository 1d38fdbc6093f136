/*
 * Wraps a text field as a String editor whose value is the field's text. Pressing Enter sends that
 * text as a "value" event to the listeners held in support, while setValue changes the text
 * silently.
 */
package jclass.chart.customizer.swing;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A String editor on a text field; it fires the text when Enter is pressed.
 */
public class JFieldEditor extends JPanel {

    /**
     * Public because other editors, such as JFileNameEditor, read its text directly.
     */
    public JTextField textField;
    private PropertyChangeSupport support;

    public JFieldEditor(String text, int columns) {
        super();
        support = new PropertyChangeSupport(this);
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        textField = new JTextField(text, columns);
        textField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The old value is null, so every press of Enter fires, even when the text has not
                // changed.
                support.firePropertyChange(new PropertyChangeEvent(JFieldEditor.this, "value", null, getValue()));
            }
        });
        add(textField);
    }

    public Object getValue() {
        return textField.getText();
    }

    /**
     * Shows the value's text (empty for null) without firing.
     */
    public void setValue(Object value) {
        textField.setText(value == null ? "" : String.valueOf(value));
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        // While the JPanel constructor runs, support is still null, so any listener registered
        // then goes to the superclass.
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
