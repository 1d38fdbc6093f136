/*
 * Edits three chart area settings, visibility, fast action and font, through two check boxes and a
 * font editor. init creates the editors. setObject then takes the area of a chart or a given chart
 * area, stores it in chartArea and copies its current values into the editors. Each edit comes
 * back through propertyChanged, which dispatches on value type and event source and applies the
 * value directly to the area. getObject returns that same area.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.JCChart;
import jclass.chart.JCChartArea;

/**
* Manages the following properties:
* IsShowing, FastAction, Font
*
*
* These properties may be modified on the screen.
*
* Values are set on the chart area via property change events.
*/

public class ChartAreaGeneralPage extends JPropertyPage {

    private JBooleanEditor isShowingCheck;
    private JBooleanEditor fastActionCheck;
    private JFontEditor areaFont;

    /**
     * Area being edited; it is null until setObject receives a chart or a chart area, and while it
     * is null, every edit is ignored.
     */
    private JCChartArea chartArea;

    public void init() { 

      super.init();
      setToolTipText(getPageTitle());
      // instantiate components to be added
      GridBagConstraints c = new GridBagConstraints();
      GridBagLayout gb = new GridBagLayout();
      setLayout(gb);
      setBorder(BorderFactory.createEmptyBorder(3,3,3,3));

      c.anchor  = GridBagConstraints.WEST;
      c.gridwidth  = GridBagConstraints.REMAINDER;
      // Labels take default constraints, and each editor ends its row through REMAINDER, giving
      // one label and editor pair per row with 5-pixel insets.
      c.insets = new Insets(5,5,5,5);
      c.weightx = 1;

      // add Show Chart Area property
      add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key27") + ":"));
      isShowingCheck     = new JBooleanEditor("");
      isShowingCheck.addPropertyChangeListener(this);
      gb.setConstraints(isShowingCheck, c);
      add(isShowingCheck);

      // add fastAction check
      add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key127") + ":"));
      fastActionCheck     = new JBooleanEditor("");
      fastActionCheck.addPropertyChangeListener(this);
      gb.setConstraints(fastActionCheck, c);
      add(fastActionCheck);

      // add Font stuff
      add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key112") + ":"));
      areaFont = new JFontEditor();
      areaFont.addPropertyChangeListener(this);
      gb.setConstraints(areaFont, c);
      add(areaFont);
    }
   
    public Object getObject() {
      return chartArea;
    }
  
    public void setObject(Object o) { 
      // An object of any other type leaves chartArea unchanged, so the editors are reloaded from
      // the previous area if one was set.
      if(o instanceof JCChart)
        chartArea = ((JCChart)o).getChartArea();
      else if (o instanceof JCChartArea)
        chartArea = (JCChartArea)o;

      if(chartArea != null) {
        isShowingCheck.setValue(new Boolean(chartArea.getIsShowing()));
        fastActionCheck.setValue(new Boolean(chartArea.getFastAction()));
        areaFont.setValue(chartArea.getFont());
      }
    }

    public void propertyChanged(Object source, Object newValue) {
      if ((chartArea == null) || (newValue == null))
        return;
      // Boolean values are matched against the two check boxes by source. Any other non-null value
      // is cast to Font only when it comes from areaFont, so a non-Boolean value from an unknown
      // source is ignored.
      if(newValue instanceof Boolean) {
        boolean val = ((Boolean)newValue).booleanValue();
        if(source == isShowingCheck)
          chartArea.setIsShowing(val);
        else if(source == fastActionCheck)
          chartArea.setFastAction(val); 
      }
      else if(source == areaFont)
        chartArea.setFont((Font)newValue);
    }

    public static void main(String args[]) {
      JFrame frame;
      try {
        frame=(JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
      } catch (Exception ex) { 
        System.out.println(ex);
        frame=new JFrame();
      }
      frame.setTitle(getPageTitle());
      ChartAreaGeneralPage panel = new ChartAreaGeneralPage();
      panel.setBackground(Color.lightGray);
      // setObject is never called here, so chartArea stays null and edits in this demo change
      // nothing.
      panel.init();
      frame.getContentPane().add(panel);
      frame.pack();
      Dimension d=panel.getPreferredSize();
      frame.setSize(d.width+200,d.height+100);
      frame.show();
    }

    public static String getPageTitle() {
      return JCustomizerBundle.string("jclass.chart.customizer.swing.Key128");
    }
    public static String getPageName() { return "ChartAreaGeneralPage"; }

}
