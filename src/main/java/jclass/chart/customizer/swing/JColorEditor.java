/*
 * Edits a Color through a swatch button whose background shows the current color; a click opens a
 * JColorChooser seeded with that color. Only a color picked in the chooser fires a "value" event
 * to the listeners held in support, while setValue just repaints the swatch.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;

/**
 * A Color editor: a swatch button painted in the color; clicking it opens a color chooser.
 */
public class JColorEditor extends JPanel {

    private PropertyChangeSupport support;
    private JButton swatch;
    private Color color;

    public JColorEditor(Color c) {
        super();
        // Made first, because the listener overrides below treat a null support as meaning the
        // superclass constructor is still running.
        support = new PropertyChangeSupport(this);
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        swatch = new JButton();
        swatch.setPreferredSize(new Dimension(40, 20));
        swatch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The chooser returns null when the user cancels, and then nothing is changed or
                // fired.
                Color c = JColorChooser.showDialog(JColorEditor.this, "Color", color);
                if (c != null) {
                    setValue(c);
                    // setValue fires nothing, so the event is sent here. Because the old value is
                    // null, it fires even when the same color is picked again.
                    support.firePropertyChange(new PropertyChangeEvent(JColorEditor.this, "value", null, c));
                }
            }
        });
        add(swatch);
        setValue(c);
    }

    public Object getValue() {
        return color;
    }

    /**
     * Shows a Color in the swatch without firing.
     */
    public void setValue(Object value) {
        color = (Color)value;
        swatch.setBackground(color);
        swatch.repaint();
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
