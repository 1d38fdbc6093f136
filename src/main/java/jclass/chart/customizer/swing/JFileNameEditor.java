package jclass.chart.customizer.swing;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * A file name field with Browse, Load and Save buttons. Its listeners get an event whose source
 * is the name field (Enter), the load button or the save button, and whose value is the name.
 */
public class JFileNameEditor extends JPanel {

    public JFieldEditor nameField;
    public JButton loadButton;
    public JButton saveButton;
    private JButton browseButton;
    /** The chosen folder, ending in a separator, or null. */
    private String directory;
    private PropertyChangeSupport support;

    public JFileNameEditor() {
        super();
        support = new PropertyChangeSupport(this);
    }

    /**
     * Builds the field and the buttons.
     */
    public void init() {
        setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));

        nameField = new JFieldEditor("", 20);
        nameField.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                fire(nameField);
            }
        });
        add(nameField);

        browseButton = new JButton("Browse...");
        browseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                browse();
            }
        });
        add(browseButton);

        ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fire(e.getSource());
            }
        };
        loadButton = new JButton("Load");
        loadButton.addActionListener(al);
        add(loadButton);
        saveButton = new JButton("Save");
        saveButton.addActionListener(al);
        add(saveButton);
    }

    private void fire(Object source) {
        support.firePropertyChange(new PropertyChangeEvent(source, "value", null, getValue()));
    }

    /**
     * Lets the user pick a file; its folder becomes the directory and its name the field's text.
     */
    private void browse() {
        JFileChooser chooser = new JFileChooser(directory);
        if (chooser.showDialog(this, "Choose") == JFileChooser.APPROVE_OPTION) {
            File f = chooser.getSelectedFile();
            directory = f.getParent() + File.separator;
            nameField.setValue(f.getName());
        }
    }

    public String getDirectory() {
        return directory;
    }

    /**
     * Returns the name field's text, or null when it is empty.
     */
    public String getFile() {
        String text = nameField.textField.getText();
        if (text.length() == 0)
            return null;
        return text;
    }

    public Object getValue() {
        return nameField.getValue();
    }

    public void setValue(Object value) {
        nameField.setValue(value);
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
