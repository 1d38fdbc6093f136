package jclass.chart;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.Vector;

/**
 * A set of data drawn in one chart type against one X and one Y axis.
 */
public class ChartDataView implements Serializable {

    private String name = "View";
    private int chartType = 0;
    private Chartable dataSource = null;
    private String[] pointLabels = null;
    private JCAxis xAxis = null;
    private JCAxis yAxis = null;
    private Vector styles = new Vector();
    private JCBarChartFormat barChartFormat = new JCBarChartFormat();
    private JCCandleChartFormat candleChartFormat = new JCCandleChartFormat();
    private JCPieChartFormat pieChartFormat = new JCPieChartFormat();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public int getChartType() { return chartType; }
    public void setChartType(int chartType) { this.chartType = chartType; }

    public Chartable getDataSource() { return dataSource; }
    public void setDataSource(Chartable dataSource) { this.dataSource = dataSource; }

    public String[] getPointLabels() { return pointLabels; }
    public void setPointLabels(String[] pointLabels) { this.pointLabels = pointLabels; }

    public JCAxis getXAxis() { return xAxis; }
    public void setXAxis(JCAxis xAxis) { this.xAxis = xAxis; }

    public JCAxis getYAxis() { return yAxis; }
    public void setYAxis(JCAxis yAxis) { this.yAxis = yAxis; }

    public JCBarChartFormat getBarChartFormat() { return barChartFormat; }
    public JCCandleChartFormat getCandleChartFormat() { return candleChartFormat; }
    public JCPieChartFormat getPieChartFormat() { return pieChartFormat; }

    /**
     * The source's rows less the x row; 0 without a source.
     */
    public int getNumSeries() {
        if (dataSource == null || dataSource.getNumRows() == 0) {
            return 0;
        }
        return dataSource.getNumRows() - 1;
    }

    /**
     * Series i, named by the source.
     */
    public ChartDataViewSeries getSeries(int i) {
        return new ChartDataViewSeries(dataSource.getSeriesName(i));
    }

    /**
     * One style per series. Styles are kept between calls: the list grows or is cut to the
     * number of series.
     */
    public JCChartStyle[] getChartStyle() {
        int n = getNumSeries();
        int old = styles.size();
        styles.setSize(n);
        for (int i = old; i < n; i++) {
            styles.setElementAt(new JCChartStyle(), i);
        }
        JCChartStyle[] result = new JCChartStyle[n];
        styles.copyInto(result);
        return result;
    }

    /**
     * Writes the data in the ARRAY format: "ARRAY series points", the x values, then one line of
     * y values per series. Flushes the stream but does not close it.
     */
    public void outputData(OutputStream out) throws IOException {
        int series = getNumSeries();
        double[] x = new double[0];
        if (dataSource != null && dataSource.getNumRows() > 0) {
            x = dataSource.getRow(0);
        }
        Writer w = new OutputStreamWriter(out);
        w.write("ARRAY " + series + " " + x.length + "\n");
        writeRow(w, x);
        for (int i = 1; i <= series; i++) {
            writeRow(w, dataSource.getRow(i));
        }
        w.flush();
    }

    private static void writeRow(Writer w, double[] row) throws IOException {
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < row.length; i++) {
            if (i > 0) {
                line.append(' ');
            }
            line.append(Double.toString(row[i]));
        }
        line.append('\n');
        w.write(line.toString());
    }
}
