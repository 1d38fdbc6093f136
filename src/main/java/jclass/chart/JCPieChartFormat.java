package jclass.chart;

import java.io.Serializable;

/**
 * Settings of the pie chart type: the style of the "other" slice.
 */
public class JCPieChartFormat implements Serializable {

    private JCChartStyle otherStyle = new JCChartStyle();

    public JCChartStyle getOtherStyle() { return otherStyle; }
}
