/*
 * Presents a DataBindingMetaData as a Swing form: a multi-select list of series columns, a combo
 * box for the point-labels column, start and end text fields, an all-rows check box and an Apply
 * button. setObject loads column names from the bound object when it is a TableModel and sets
 * every control from the settings. actionPerformed reads the controls back into that same object
 * and notifies listeners kept in a separate PropertyChangeSupport. The constructor calls
 * setObject, so Apply always has an object to write into.
 */
package jclass.chart.db;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * Edits a DataBindingMetaData: the series columns, the point-labels column, the start and end
 * rows and all rows. Apply writes the controls into it and fires a property change whose new
 * value is that DataBindingMetaData.
 */
public class DataBindingMetaDataComponent extends JPanel implements ActionListener {

    /**
     * Held by reference, so Apply changes the caller's object in place; setObject replaces it.
     */
    private DataBindingMetaData metaData;

    /**
     * Backs the series list, so a list index equals the table's column index and setObject can
     * select by position.
     */
    private DefaultListModel<String> columns = new DefaultListModel<String>();
    private JList<String> seriesList = new JList<String>(columns);
    /**
     * Entry 0 is always an empty string that stands for no point-labels column; column names
     * follow from index 1.
     */
    private JComboBox<String> labelsBox = new JComboBox<String>();
    private JTextField startField = new JTextField(6);
    private JTextField endField = new JTextField(6);
    private JCheckBox allRowsBox = new JCheckBox("All rows");
    private JButton applyButton = new JButton("Apply");

    /** This component's own listeners; Swing's property events never reach them. */
    private PropertyChangeSupport listeners;

    public DataBindingMetaDataComponent(DataBindingMetaData md) {
        super();
        // Created first so that listeners added after construction go here rather than to
        // JComponent's own support.
        listeners = new PropertyChangeSupport(this);

        // Any subset of columns, contiguous or not, can be chosen as series.
        seriesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        seriesList.setVisibleRowCount(6);
        applyButton.addActionListener(this);

        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.WEST;

        // Labels sit in grid column 0 and controls in column 1, one setting per grid row from 0 to
        // 5.
        c.gridx = 0; c.gridy = 0;
        add(new JLabel("Series"), c);
        c.gridx = 1; c.fill = GridBagConstraints.BOTH;
        add(new JScrollPane(seriesList), c);
        // Fill is reset so that only the list stretches; later controls keep their preferred size.
        c.fill = GridBagConstraints.NONE;

        c.gridx = 0; c.gridy = 1;
        add(new JLabel("Point labels"), c);
        c.gridx = 1;
        add(labelsBox, c);

        c.gridx = 0; c.gridy = 2;
        add(new JLabel("Start"), c);
        c.gridx = 1;
        add(startField, c);

        c.gridx = 0; c.gridy = 3;
        add(new JLabel("End"), c);
        c.gridx = 1;
        add(endField, c);

        c.gridx = 1; c.gridy = 4;
        add(allRowsBox, c);

        c.gridx = 1; c.gridy = 5;
        add(applyButton, c);

        setObject(md);
    }

    /** Shows the settings of another DataBindingMetaData, which Apply then writes to. */
    public void setObject(DataBindingMetaData md) {
        metaData = md;

        // Both are emptied before refilling so that switching objects does not pile up the
        // previous columns.
        columns.clear();
        labelsBox.removeAllItems();
        labelsBox.addItem("");
        // A bound object that is not a TableModel leaves only the empty label entry, and any saved
        // series names then find no index.
        if (md.getDataBindableObject() instanceof TableModel) {
            TableModel model = (TableModel)md.getDataBindableObject();
            for (int i = 0; i < model.getColumnCount(); i++) {
                columns.addElement(model.getColumnName(i));
                labelsBox.addItem(model.getColumnName(i));
            }
        }

        seriesList.clearSelection();
        String[] series = md.getSeriesColumns();
        if (series != null) {
            for (int i = 0; i < series.length; i++) {
                // Names missing from the model give -1 and are skipped; series {"a","zz"} over
                // columns {label,a,b} selects only index 1.
                int index = columns.indexOf(series[i]);
                if (index >= 0) {
                    seriesList.addSelectionInterval(index, index);
                }
            }
        }
        if (md.getPointLabelsColumn() == null) {
            labelsBox.setSelectedIndex(0);
        }
        else {
            // For a name not in the uneditable box, JComboBox keeps its current selection, which
            // is the empty entry added first.
            labelsBox.setSelectedItem(md.getPointLabelsColumn());
        }
        startField.setText(String.valueOf(md.getStartPoint()));
        endField.setText(String.valueOf(md.getEndPoint()));
        allRowsBox.setSelected(md.getAllRows());
    }

    /** Apply: writes the controls into the current DataBindingMetaData and fires a change. */
    public void actionPerformed(ActionEvent e) {
        // Values come back in index order, so series follow column order rather than click order;
        // no selection gives an empty array, not null.
        List<String> selected = seriesList.getSelectedValuesList();
        metaData.setSeriesColumns(selected.toArray(new String[selected.size()]));

        String labels = (String)labelsBox.getSelectedItem();
        // The empty entry maps back to null, meaning no labels column.
        metaData.setPointLabelsColumn(labels == null || labels.length() == 0 ? null : labels);

        try {
            // Text that does not parse keeps the previous start value; trim lets " 3 " parse as 3.
            metaData.setStartPoint(Integer.parseInt(startField.getText().trim()));
        }
        catch (NumberFormatException ex) {
        }
        try {
            metaData.setEndPoint(Integer.parseInt(endField.getText().trim()));
        }
        catch (NumberFormatException ex) {
        }
        metaData.setAllRows(allRowsBox.isSelected());

        // Because the old value is null, PropertyChangeSupport fires on every Apply even when
        // nothing changed.
        listeners.firePropertyChange("", null, metaData);
    }

    /**
     * Once the support exists, listeners added here receive only Apply's notification, not the
     * component's ordinary bound-property events.
     */
    public void addPropertyChangeListener(PropertyChangeListener l) {
        // Still null while JComponent's constructor runs.
        if (listeners == null) {
            super.addPropertyChangeListener(l);
            return;
        }
        listeners.addPropertyChangeListener(l);
    }

    /**
     * Mirrors addPropertyChangeListener, so a listener is removed from whichever support it was
     * added to.
     */
    public void removePropertyChangeListener(PropertyChangeListener l) {
        if (listeners == null) {
            super.removePropertyChangeListener(l);
            return;
        }
        listeners.removePropertyChangeListener(l);
    }
}
