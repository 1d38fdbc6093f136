package jclass.chart.db;

import javax.swing.table.TableModel;

import jclass.chart.Chartable;

/**
 * Chart data taken from the columns of a table. Row 0 holds the numbers of the rows used;
 * each series column gives one further row and names its series.
 */
public class DataBoundSource extends DataBindingMetaData implements Chartable {

    private TableModel model;

    /** A source over every column and every row of the model. */
    public DataBoundSource(TableModel model) {
        super(model);
        this.model = model;
        String[] columns = new String[model.getColumnCount()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = model.getColumnName(i);
        }
        setSeriesColumns(columns);
        setEndPoint(model.getRowCount() - 1);
    }

    /** The first table row used. */
    private int firstRow() {
        return getAllRows() ? 0 : Math.max(getStartPoint(), 0);
    }

    /** The last table row used. */
    private int lastRow() {
        int last = model.getRowCount() - 1;
        return getAllRows() ? last : Math.min(getEndPoint(), last);
    }

    /** The index of the named column, or -1. */
    private int findColumn(String name) {
        for (int i = 0; i < model.getColumnCount(); i++) {
            if (model.getColumnName(i).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public String getName() {
        return "DataBoundSource";
    }

    public int getNumRows() {
        return 1 + getSeriesColumns().length;
    }

    /**
     * Row 0: the numbers of the rows used. Row i+1: the values of series column i; a cell that
     * is not a number gives NaN.
     */
    public double[] getRow(int i) {
        int first = firstRow();
        double[] row = new double[Math.max(lastRow() - first + 1, 0)];
        int column = i == 0 ? -1 : findColumn(getSeriesColumns()[i - 1]);
        for (int j = 0; j < row.length; j++) {
            if (i == 0) {
                row[j] = first + j;
            }
            else if (column < 0) {
                row[j] = Double.NaN;
            }
            else {
                Object cell = model.getValueAt(first + j, column);
                if (cell instanceof Number) {
                    row[j] = ((Number)cell).doubleValue();
                }
                else {
                    try {
                        row[j] = Double.parseDouble(String.valueOf(cell).trim());
                    }
                    catch (NumberFormatException e) {
                        row[j] = Double.NaN;
                    }
                }
            }
        }
        return row;
    }

    public String getSeriesName(int series) {
        return getSeriesColumns()[series];
    }

    /** The point-labels column's cells over the rows used, or null without such a column. */
    public String[] getPointLabels() {
        int column = getPointLabelsColumn() == null ? -1 : findColumn(getPointLabelsColumn());
        if (column < 0) {
            return null;
        }
        int first = firstRow();
        String[] labels = new String[Math.max(lastRow() - first + 1, 0)];
        for (int j = 0; j < labels.length; j++) {
            labels[j] = String.valueOf(model.getValueAt(first + j, column));
        }
        return labels;
    }
}
