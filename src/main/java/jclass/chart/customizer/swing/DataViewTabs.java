package jclass.chart.customizer.swing;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;

/**
 * Tabs whose pages edit one data view.
 */
public abstract class DataViewTabs extends JCChartTabs {

    protected ChartDataView view;

    /**
     * A chart sets its first data view, a data view sets itself; other objects keep the previous
     * view. The current page is refreshed only while a view is known.
     */
    public void setObject(Object o) {
        if (o instanceof JCChart)
            view = ((JCChart)o).getDataView(0);
        else if (o instanceof ChartDataView)
            view = (ChartDataView)o;
        if (view != null)
            updateCurrentPage();
    }

    public Object getObject() {
        return view;
    }
}
