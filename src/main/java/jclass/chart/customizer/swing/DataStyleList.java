package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.JCChartStyle;

/**	This list property page allows the user to specify a chart style for all
 * of the different data elements in a data view. It currently sets up nodes
 * for the data elements contained in the data view.
 */
public class DataStyleList extends OutlinedPropertyPage {

    /*** Data View associated with this list.
     */
    private ChartDataView view;

    public String[] getOutlineDesc() {
	return dataStyleOutline;
    }


    /**
     * The view last passed to setObject, or null before then.
     */
    public Object getObject() { return view; }


    /** Initialize the data element style page. When you set the target for this,
     * it expects to be a JCChart or a ChartDataView.
     * If it is a JCChart, we automatically get the "0" data view and work with
     * that instead. The ChartDataView is then used for getting the style information
     * and messes with the ChartStyle information in that ChartDataView.
     */
    public void setObject(Object target) {
	int i;

	if (target instanceof JCChart) {
	    // A chart is handled through its first data view, and the recursive call does all the
	    // work.
	    setObject(((JCChart)target).getDataView(0));
	}
	else if (target instanceof ChartDataView) {
	    view = (ChartDataView)target;

	    JCChartStyle[] styles = view.getChartStyle();
	    // For example, 3 styles give "3 " followed by the Key142 text and a colon. Exactly one
	    // style uses the Key117 text instead.
	    String labelString = styles.length + " ";
	    labelString = labelString + ((styles.length==1) ?
	    		JCustomizerBundle.string("jclass.chart.customizer.swing.Key117") : JCustomizerBundle.string("jclass.chart.customizer.swing.Key142")) + ":";
            // Output the summary text at the top of the dialog.
	    title.setText(labelString);

            JCChartStyle style;
	    // There is one node per style, labeled with the Key117 text and the style's index.
	    for (i = 0; i < styles.length; i++) {
	        style = styles[i];
		setNode(tree.getRoot(), JCustomizerBundle.string("jclass.chart.customizer.swing.Key117") + " " + i, 
				i, style);
	    }

	    // After the loop i equals the number of styles, so the next node goes right after the last
	    // style node. Type 11 adds a node for the "other" style, which moves the null node to i+1.
	    if (view.getChartType() == 11) {
	        // the pie format has an extra style for the "other" slice
	        style = view.getPieChartFormat().getOtherStyle();
		setNode(tree.getRoot(), JCustomizerBundle.string("jclass.chart.customizer.swing.Key143"), i, style);
		setNode(tree.getRoot(), null, i+1, null);
	    }
	    else {
		setNode(tree.getRoot(), null, i, null);
	    }
	    // This runs only after every node is in place.
	    initSelection(true);

	    /** Set the real editor to handle the current data view.
	     */
	    editor.setObject(target);
        }
    }



    public static void main(String[] args) {
	JFrame frame;

	try {
	    frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	}
	catch (Exception e) {
	    System.out.println(e);
	    frame = new JFrame();
	}

	frame.setTitle(getPageTitle());
        DataStyleList panel = new DataStyleList();
	panel.setBackground(Color.lightGray);
	panel.init();
	panel.setObject(new JCChart());
	frame.getContentPane().add(panel);
	frame.pack();
	Dimension dim = panel.getPreferredSize();
	frame.setSize(dim.width + 200, dim.height + 100); // border
	frame.show();
    }


    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key144");
    }

    public static String getPageName() {
	return "DataStyleList";
    }
}
