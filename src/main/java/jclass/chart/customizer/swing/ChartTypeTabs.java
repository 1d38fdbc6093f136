/*
 * Shows the chart-type-specific customizer pages as tabs and, when given a target, brings forward
 * the tab for its chart type. getPages supplies the page table, and setObject defers to the
 * inherited setObject before reading the chart type of view. main opens the tabs alone in a frame.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

/**	This tabbed page is associated with the JCChart component. It holds
 * the pages that are specific to a chart type.
 */
public class ChartTypeTabs extends DataViewTabs implements ChangeListener {

    public String[][] getPages() { return typeSpecificPages; }


    /** Select the appropriate tab page off of the current chart type.
     */
    public void setObject(Object target) {
	// The inherited setObject runs first and view is read only afterwards; a type with no branch,
	// such as 6, leaves the selected tab unchanged.
	super.setObject(target);

	if (view != null) {
	    int type = view.getChartType();

	    // Each branch maps chart type codes to one row of getPages() and finds the tab by the
	    // title in column 0, so type 12 selects the tab titled getPages()[4][0].
	    if (type == 9 || type == 10) {
	        tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[0][0]));
	    }
	    else if (type == 11) {
	        tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[1][0]));
	    }
	    else if (type == 7) {
	        tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[2][0]));
	    }
	    else if (type == 5) {
	        tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[3][0]));
	    }
	    else if (type == 8 || type == 12) {
	        tabManager.setSelectedIndex(tabManager.indexOfTab(getPages()[4][0]));
	    }
        }
    }


    public static void main(String[] args) {
	JFrame frame;

	try {
	    // If this class cannot be loaded or instantiated, the error is printed and a plain JFrame
	    // is used instead.
	    frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	}
	catch (Exception e) {
	    System.out.println(e);
	    frame = new JFrame();
	}

	frame.setTitle(getPageTitle());
	ChartTypeTabs tabs = new ChartTypeTabs();
	tabs.setBackground(Color.lightGray);
	tabs.init();
	frame.getContentPane().add(tabs);
	frame.pack();
	Dimension dim = tabs.getPreferredSize();
	// Pads the frame 200 wide and 100 high beyond the tabs' preferred size.
	frame.setSize(dim.width + 200, dim.height + 100); // border
	frame.show();
    }


   public static String getPageTitle() {
       return JCustomizerBundle.string("jclass.chart.customizer.swing.Key41");
   }

    public static String getPageName() {
	return "ChartTypeTabs";
    }
}
