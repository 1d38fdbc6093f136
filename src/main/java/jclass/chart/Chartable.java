package jclass.chart;

/**
 * The data behind a chart data view. Row 0 holds the points' x values; each further row holds
 * the y values of one series, so series i is row i+1.
 */
public interface Chartable {

    /** The source's name. */
    String getName();

    /** The number of rows, the x row included. */
    int getNumRows();

    /** Row i: the x values for row 0, else the y values of series i-1. */
    double[] getRow(int i);

    /** The name of series i (counted from 0), or null. */
    String getSeriesName(int series);

    /** One label per point, or null. */
    String[] getPointLabels();
}
