package jclass.chart.db;

import java.io.Serializable;

/**
 * The binding settings of a data-bound source, held apart from the source: the bound object,
 * the series columns, the point-labels column and the range of rows.
 */
public class DataBindingMetaData implements Serializable {

    private Object dataBindable;
    private String[] seriesColumns = null;
    private String pointLabelsColumn = null;
    private int startPoint = 0;
    private int endPoint = 0;
    private boolean allRows = true;

    /** Settings with no bound object. */
    public DataBindingMetaData() {
    }

    /** Settings for the given bound object (a table model). */
    public DataBindingMetaData(Object dataBindable) {
        this.dataBindable = dataBindable;
    }

    public Object getDataBindableObject() {
        return dataBindable;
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
}
