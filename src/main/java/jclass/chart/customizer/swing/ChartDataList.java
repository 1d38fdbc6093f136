/*
 * Lists the series of one chart data view as an outline and passes the selection to the page's
 * editor. A chart is reduced to its first data view, which fills the outline with one node per
 * series. A call with any other object, including null, pushes the stored view and then the
 * selected series into the editor.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.ChartDataViewSeries;
import jclass.chart.JCChart;

public class 
ChartDataList
	extends OutlinedPropertyPage
{
	private ChartDataView view;

	/*****************************************************************
	 * <p> Chart Outline used for building the multi-level selection.
	 * Overrides OutlinedPropertyPage's outline to provide a chart specific outline.</p>
	 */
	public String[]
	getOutlineDesc() 
	{
		return OutlinedPropertyPage.seriesOutline;
	}

	public Object
	getObject()
	{
		return view;
	}

	public void
	setObject(Object obj)
	{
		if (obj instanceof JCChart) {
			// Recurses with the chart's first data view. The early return keeps initSelection from
			// running twice.
			setObject(((JCChart) obj).getDataView(0));
			return;
		} else if (obj instanceof ChartDataView) {
			view = (ChartDataView) obj;
			if (view != null) {
				int num_series = view.getNumSeries();
				// The title shows the series count followed by the series label, for example "3
				// <label>:".
				title.setText(num_series + " " +
						JCustomizerBundle.string("jclass.chart.customizer.swing.Key138")+":");
				int i=0;
				for (i=0; i<num_series; i++) {
					ChartDataViewSeries series = view.getSeries(i);
					String name = series.getName();
					// Unnamed series get the label plus their index, so the third unnamed series
					// becomes "<label>2".
					if (name == null || name.equals(""))
						name = JCustomizerBundle.string("jclass.chart.customizer.swing.Key138")+i;
                    setNode(tree.getRoot(), name, i, series);
				}
                // Cuts the outline after the last series, removing nodes left over from a view
                // that had more series.
                setNode(tree.getRoot(), null, i, null);
			}
        } else if (obj instanceof ChartDataViewSeries) { 
        } else {
            // Push the view, then the selected series, into the editor.
            if ((view != null) && (editor != null)) {
                // The view goes to the editor before the selected series, so the series is applied
                // on top of its view.
                editor.setObject(view);
                Object selectedObj = getSelectedData();
                if (selectedObj != null)            
                    editor.setObject(selectedObj);
            }
        }
		// Every path but the chart path ends here, including the empty ChartDataViewSeries branch.
		initSelection(true);
	}

	public static void
	main( String args[] )
	{
		JFrame frame;
		try {
			frame = (JFrame) Class.forName ("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		} catch (Exception e) {
			System.out.println(e);
			frame = new JFrame();
		}

		frame.setTitle(getPageTitle());

		ChartDataList testPanel = new ChartDataList();
		testPanel.setBackground(Color.lightGray);
		testPanel.init();
		testPanel.setObject(new JCChart());
		frame.getContentPane().add(testPanel);
		frame.pack();
		Dimension prefSize = testPanel.getPreferredSize();
		frame.setSize(prefSize.width+200,prefSize.height+100);
		frame.show();
	}

	public static String
	getPageTitle()
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key176");
	}
	public static String
	getPageName()
	{
		return "ChartDataList";
	}
}
