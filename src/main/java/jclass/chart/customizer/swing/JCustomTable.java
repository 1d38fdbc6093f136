package jclass.chart.customizer.swing;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A table whose model is a DefaultTableModel, with helpers to add, remove and replace rows.
 */
public class JCustomTable extends JTable {

    public JCustomTable() {
        super();
    }

    /**
     * Returns the table in a new scroll pane.
     */
    public JScrollPane createTablePanel() {
        return new JScrollPane(this);
    }

    public void addRow(Object[] row) {
        ((DefaultTableModel)getModel()).addRow(row);
    }

    public void removeRow(int row) {
        ((DefaultTableModel)getModel()).removeRow(row);
    }

    /**
     * Replaces all rows by the items, each an Object[] or a Vector; null leaves the rows.
     */
    public void setItems(Vector items) {
        if (items == null)
            return;
        DefaultTableModel model = (DefaultTableModel)getModel();
        model.setRowCount(0);
        for (int i = 0; i < items.size(); i++) {
            Object item = items.elementAt(i);
            if (item instanceof Object[])
                model.addRow((Object[])item);
            else
                model.addRow((Vector)item);
        }
    }
}
