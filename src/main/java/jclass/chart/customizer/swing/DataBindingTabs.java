package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.ChartDataView;
import jclass.chart.Chartable;
import jclass.chart.JCChart;

/** This tabbed page is associated with data views in the JCChart component
 * and holds the data binding pages.
 */
public class DataBindingTabs extends JCChartTabs implements ChangeListener {

    protected ChartDataView dataView; //current Data view

    /** Return the data binding pages.
     */
    public String[][] getPages() { return dataBindingPages; }


    /** Set the target object for this page. Can be a data view or a chart.
     */
    public void setObject(Object target) {
	if (target instanceof JCChart) {
	    // A chart is handled through its first data view.
	    dataView = ((JCChart)target).getDataView(0);
	}
	else if (target instanceof ChartDataView) {
	    dataView = (ChartDataView)target;
	}
	// Any other target keeps the previous view. The page is refreshed only when a view is known.
	if (dataView != null)
	    updateCurrentPage();
    }


    /** Returns a reference to the current data view.
     */
    public Object getObject() {
	return dataView;
    }


    /** A data source loaded by one of the pages, such as DataSourceEditor,
     * becomes the source of the current data view.
     */
    public void propertyChanged(Object src, Object value) {
	if (value instanceof Chartable && dataView != null)
	    dataView.setDataSource((Chartable)value);
    }


    public static void main(String[] args) {
	JFrame frame;

	try {
	    frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	}
	catch (Exception e) {
	    frame = new JFrame();
	}

	frame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key13"));
	DataBindingTabs tabs = new DataBindingTabs();
	tabs.setBackground(Color.lightGray);
	tabs.init();
	frame.getContentPane().add(tabs);
	frame.pack();
	Dimension dim = tabs.getPreferredSize();
	// The padding here is 10 by 30 pixels, smaller than on the other previews.
	frame.setSize(dim.width + 10, dim.height + 30); // border
	frame.show();
    }
}
