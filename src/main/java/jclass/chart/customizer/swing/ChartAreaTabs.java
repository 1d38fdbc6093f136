/*
 * Holds the tab set of chart area pages and takes a chart or a chart area as its edit target. It
 * refreshes the current page whenever it has a target.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.event.ChangeListener;

import jclass.chart.JCChart;
import jclass.chart.JCChartArea;

/**
* A JComponent that manages the pages that allow user configuration of 
* the chart area.
*/
public class ChartAreaTabs extends JCChartTabs implements ChangeListener {
  /**
   * Set by setObject and returned by getObject; a chart passed in is reduced to its chart area.
   */
  private JCChartArea chartArea;

  public ChartAreaTabs() { super();}

  public String[][] getPages() {
    return chartAreaPages;
  }

  public void setObject(Object o) { 
    if(o instanceof JCChart)
      chartArea = ((JCChart)o).getChartArea();
    else if (o instanceof JCChartArea)
      chartArea = (JCChartArea)o;
    // The refresh runs only once an area is known, so an object of another type does nothing when
    // there is no previous area.
    if(chartArea != null)
      updateCurrentPage();
  }

  public Object getObject() {
    return chartArea;
  }

  public static void main(String args[]) {
    JFrame frame;
    try {
      frame=(JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
    } catch (Exception ex) {
      // Unlike the page demos, this fallback does not print the exception before switching to a
      // plain JFrame.
      frame=new JFrame();
    }
    frame.setTitle(JCustomizerBundle.string("jclass.chart.customizer.swing.Key11"));
    ChartAreaTabs panel = new ChartAreaTabs();
    panel.setBackground(Color.lightGray);
    panel.init();
    frame.getContentPane().add(panel);
    frame.pack();
    Dimension d=panel.getPreferredSize();
    // Adds only 10 by 30 pixels to the packed preferred size.
    frame.setSize(d.width+10,d.height+30);
    frame.show();
  }

}
