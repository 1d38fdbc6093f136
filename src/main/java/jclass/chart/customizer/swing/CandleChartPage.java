/*
 * Edits one candle format setting, the complex flag, through a single check box bound to a chart's
 * first data view or to a given view. init builds the check box and must run before setObject.
 * setObject loads the flag from the view's candle format and enables the box only for chart type
 * 7. propertyChanged writes changes from the box straight back to that format.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.JCCandleChartFormat;
import jclass.chart.JCChart;

public class CandleChartPage extends jclass.chart.customizer.swing.JPropertyPage {  

  private JBooleanEditor isComplexCheck;
  /**
   * Target view; it stays null until setObject receives a chart or a data view, and while it is
   * null, edits are dropped.
   */
  private ChartDataView view;
  
  public CandleChartPage() { super(); }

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
    c.insets = new Insets(10,10,5,10);
    c.weightx = 1;

    setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
    isComplexCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key181"));
    isComplexCheck.addPropertyChangeListener(this);
    gb.setConstraints(isComplexCheck, c);
    add(isComplexCheck);   
  }

  public void setObject(Object o) {
    if(o instanceof JCChart)
      view = ((JCChart)o).getDataView(0);
    else if(o instanceof ChartDataView)
      view = (ChartDataView)o;

    // chart type 7 is the candle chart
    if((view != null) && (view.getChartType() == 7)) {
      // A null candle format leaves the box as it was, with no value loaded and its enabled state
      // unchanged.
      JCCandleChartFormat cf = view.getCandleChartFormat();
      if(cf != null) {
        isComplexCheck.setSelected(cf.getIsComplex());
        isComplexCheck.setEnabled(true);
        return;
      }
    } else {
      // A missing view or a view of another chart type disables the box.
      isComplexCheck.setEnabled(false);
    }
  }

  public void propertyChanged(Object source, Object newValue) {
    // Only boolean editors pass this filter; the identity test against isComplexCheck below then
    // picks this page's box, so events from any other source leave the format untouched.
    if(!(source instanceof JBooleanEditor))
      return;
    JBooleanEditor check = (JBooleanEditor)source;
    if((check == null) || (view == null))
      return;
   if  (check== isComplexCheck) {
      view.getCandleChartFormat().setIsComplex(((Boolean)newValue).booleanValue());
     return;
   }
   return;
  }

  public static void main(String args[]) {
    JFrame frame;
    try {
      frame=(JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
    } catch (Exception e) {
      System.out.println(e);
      frame=new JFrame();
    }
    frame.setTitle(getPageTitle());
    CandleChartPage panel = new CandleChartPage();
    panel.setBackground(Color.lightGray);
    panel.init();
    // Type 7 matches the check in setObject, so the demo box comes up enabled.
    panel.setObject(new JCChart(7));
    frame.getContentPane().add(panel);
    frame.pack();
    Dimension d=panel.getPreferredSize();
    frame.setSize(d.width+200,d.height+100);
    frame.show();
  }

  public static String getPageTitle() { 
    return JCustomizerBundle.string("jclass.chart.customizer.swing.Key182");
  }

  public static String getPageName() { return "CandleChartPage"; }
}
