/*
 * Tabbed chart customizer that takes its whole set of tabs from bigChartPages through getPages.
 * Setup is left to JCChartTabs, and main shows the customizer in a test window.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

public class 
ChartCustomizer
	extends JCChartTabs
{

	/*************************************************************************
	 * <p> Sets up all the tabs.</p>
	 */
	public void
	init()
	{	
		super.init();
	}

	public String[][]
	getPages()
	{
		// Supplies the tab table that the inherited setup builds its pages from.
		return 	bigChartPages;
	}

	public static void
	main( String args[] )
	{
		JFrame frame;
		try {
			frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
		} catch (Exception e) {
			System.out.println(e);
			frame = new JFrame();
		}

		frame.setTitle(getPageTitle());
		ChartCustomizer testPanel = new ChartCustomizer();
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
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key23");
	}
	public static String
	getPageName()
	{
		return "ChartCustomizer";
	}
}
