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
     * An axis sets the target; other objects keep the previous one.
     */
    public void setObject(Object o) {
        if (o instanceof JCAxis)
            axis = (JCAxis)o;
        updateCurrentPage();
    }

    /**
     * The current page is refreshed, on a new object or a tab switch, only while an axis is known.
     */
    public void updateCurrentPage() {
        if (axis != null)
            super.updateCurrentPage();
    }

    public Object getObject() {
        return axis;
    }
}
