package jclass.chart.customizer.swing;

import jclass.chart.JCAxis;

/**
 * Tabs whose pages edit one axis; the editor of ChartAxisList.
 */
public class AxisTabs extends JCChartTabs {

    private JCAxis axis;

    public String[][] getPages() {
        return axisPages;
    }

    /**
     * An axis sets the target; other objects keep the previous one. The current page is refreshed
     * only while an axis is known.
     */
    public void setObject(Object o) {
        if (o instanceof JCAxis)
            axis = (JCAxis)o;
        if (axis != null)
            updateCurrentPage();
    }

    public Object getObject() {
        return axis;
    }
}
