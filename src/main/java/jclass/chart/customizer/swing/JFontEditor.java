/*
 * Edits a Font with three controls: a family combo, a style combo and a JIntegerEditor for the
 * size. getValue builds a new Font from what they show. A change in any control calls changed,
 * which fires that Font as "value" unless setValue is filling the controls, as the setting flag
 * marks.
 */
package jclass.chart.customizer.swing;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * A Font editor: family, style and size. Any change by the user fires the new Font.
 */
public class JFontEditor extends JPanel {

    /**
     * The starting families; setValue appends any other family it is given.
     */
    private static final String[] families = {"Dialog", "DialogInput", "Serif", "SansSerif", "Monospaced"};
    /** Indexed by the Font style: PLAIN, BOLD, ITALIC, BOLD|ITALIC. */
    private static final String[] styles = {"Plain", "Bold", "Italic", "Bold Italic"};

    private PropertyChangeSupport support;
    private JComboBox familyCombo;
    private JComboBox styleCombo;
    private JIntegerEditor sizeEditor;
    /** Set while setValue changes the controls, so that they fire nothing. */
    private boolean setting = false;

    public JFontEditor() {
        super();
        support = new PropertyChangeSupport(this);
        setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));

        familyCombo = new JComboBox(families);
        styleCombo = new JComboBox(styles);
        sizeEditor = new JIntegerEditor();
        // With a minimum of 1, the spin box raises any smaller size to 1.
        sizeEditor.setMinimum(1);
        sizeEditor.setValue(Integer.valueOf(12));
        add(familyCombo);
        add(styleCombo);
        add(sizeEditor);

        ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                changed();
            }
        };
        // Combo action events also come from selections made by code, which is why changed checks
        // setting.
        familyCombo.addActionListener(al);
        styleCombo.addActionListener(al);
        // The size editor fires only when the user moves to a new number, never from its own
        // setValue.
        sizeEditor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                changed();
            }
        });
    }

    private void changed() {
        if (setting)
            return;
        support.firePropertyChange(new PropertyChangeEvent(this, "value", null, getValue()));
    }

    public Object getValue() {
        // The selected style index is passed as the style: for example, index 3, "Bold Italic",
        // gives Font.BOLD|Font.ITALIC, which is 3.
        return new Font((String)familyCombo.getSelectedItem(), styleCombo.getSelectedIndex(),
                        ((Integer)sizeEditor.getValue()).intValue());
    }

    /**
     * Shows a Font without firing; a family not in the list is added to it. Anything else is
     * ignored.
     */
    public void setValue(Object value) {
        if (!(value instanceof Font))
            return;
        Font f = (Font)value;
        setting = true;
        // Compared with equals over the items, so each family is added at most once.
        String family = f.getFamily();
        boolean found = false;
        for (int i = 0; i < familyCombo.getItemCount(); i++) {
            if (family.equals(familyCombo.getItemAt(i)))
                found = true;
        }
        if (!found)
            familyCombo.addItem(family);
        familyCombo.setSelectedItem(family);
        // f.getStyle() is 0 to 3, a valid index into styles.
        styleCombo.setSelectedIndex(f.getStyle());
        sizeEditor.setValue(Integer.valueOf(f.getSize()));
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
