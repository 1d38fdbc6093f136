/*
 * Add/remove dialog for chart data views that can show the view being edited in a live preview
 * chart. setObject passes a view to the editor and to the preview. setModel records the chart
 * whose 3D settings the preview copies. showPreview creates the preview on first use and reloads
 * the view on every call. setModel must come before the first showPreview for those settings to be
 * copied, because later calls don't touch an existing preview.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;

public class 
ChartDataViewDialog
	extends JAddRemoveDialog
{
	private JCChart preview;
	private JCChart chart;
	private ChartDataView view;
	
	/*************************************************************************
     * See superclass for details.
     */
	public void
	setObject(Object obj)
	{
		if (obj == null)
			return;
		if (obj instanceof ChartDataView) {
			view = (ChartDataView) obj;
			editor.setObject(obj);
			if (preview != null) {
				// Keeps an already open preview in step with the newly set view. Before the first
				// showPreview there is nothing to update.
				preview.setDataView(0, view);
			}
		}		
	}

    /*****************************************************************
     * See superclass for details.
     */
    public void setModel(Object obj) {
        // Anything other than a JCChart is ignored and the stored chart stays as it was.
        if (obj instanceof JCChart)
            chart = (JCChart)obj;
    }
    
    /*****************************************************************
     * Return the data view being edited.
     */
    public Object
    getValue()
    {
        return view;
    }

	/*************************************************************************
     * Have a preview area at the bottom of this panel.
     */
	public boolean 
	hasPreview()
	{
		return true;
	}

	/*************************************************************************
     * Display a preview of the objects.
     */
	public void
	showPreview()
	{
		// The preview is built only once. It copies depth, rotation and elevation from the model
		// chart when one was set, and then the window is resized to fit the added area.
		if (preview == null) {
			preview = new JCChart();
            if (chart != null) {
                preview.getChartArea().setDepth(chart.getChartArea().getDepth());
                preview.getChartArea().setRotation(chart.getChartArea().getRotation());
                preview.getChartArea().setElevation(chart.getChartArea().getElevation());
            }
			this.add("Center", preview);
			JPropertyPage.resizeFrame(this);
		}
		// Runs on every call, so the preview always shows the current view, even one set after the
		// preview was built.
		preview.setDataView(0, view);
	}

	/**
	 * Opens the dialog alone in a window with no view or model set, falling back to a plain JFrame
	 * when the custom frame class can't be created.
	 */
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
		ChartDataViewDialog testPanel = new ChartDataViewDialog();
		testPanel.setBackground(Color.lightGray);
		testPanel.init();
		frame.getContentPane().add(testPanel);
		frame.pack();
		Dimension prefSize = testPanel.getPreferredSize();
		frame.setSize(prefSize.width+200,prefSize.height+100);
		frame.show();
	}

	public static String
	getPageTitle()
	{
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key300");
	}
	public static String
	getPageName()
	{
		return "ChartDataViewDialog";
	}
}
