package jclass.chart.db;

import java.io.Serializable;

import javax.swing.table.TableModel;

import jclass.chart.Chartable;

/**
 * Chart data taken from the columns of a table. Row 0 holds the numbers of the rows used;
 * each series column gives one further row and names its series.
 */
public class DataBoundSource implements Chartable, Serializable {

    private TableModel model;
    private String[] seriesColumns;
    private String pointLabelsColumn = null;
    private int startPoint = 0;
    private int endPoint;
    private boolean allRows = true;

    /** A source over every column and every row of the model. */
    public DataBoundSource(TableModel model) {
        this.model = model;
        seriesColumns = new String[model.getColumnCount()];
        for (int i = 0; i < seriesColumns.length; i++) {
            seriesColumns[i] = model.getColumnName(i);
        }
        endPoint = model.getRowCount() - 1;
    }

    /** The table model. */
    public Object getDataBindableObject() {
        return model;
    }

    public String[] getSeriesColumns() {
        return seriesColumns;
    }

    public void setSeriesColumns(String[] seriesColumns) {
        this.seriesColumns = seriesColumns;
    }

    public String getPointLabelsColumn() {
        return pointLabelsColumn;
    }

    public void setPointLabelsColumn(String pointLabelsColumn) {
        this.pointLabelsColumn = pointLabelsColumn;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public boolean getAllRows() {
        return allRows;
    }

    public void setAllRows(boolean allRows) {
        this.allRows = allRows;
    }

    /** The first table row used. */
    private int firstRow() {
        return allRows ? 0 : Math.max(startPoint, 0);
    }

    /** The last table row used. */
    private int lastRow() {
        int last = model.getRowCount() - 1;
        return allRows ? last : Math.min(endPoint, last);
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
        return 1 + seriesColumns.length;
    }

    /**
     * Row 0: the numbers of the rows used. Row i+1: the values of series column i; a cell that
     * is not a number gives NaN.
     */
    public double[] getRow(int i) {
        int first = firstRow();
        double[] row = new double[Math.max(lastRow() - first + 1, 0)];
        int column = i == 0 ? -1 : findColumn(seriesColumns[i - 1]);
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
        return seriesColumns[series];
    }

    /** The point-labels column's cells over the rows used, or null without such a column. */
    public String[] getPointLabels() {
        int column = pointLabelsColumn == null ? -1 : findColumn(pointLabelsColumn);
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
