/*
 * Edits the bar format of a chart's first data view through three editors: a 100-percent toggle, a
 * cluster width and a cluster overlap. init must run before setObject, because setObject writes
 * into the editors that init creates. setObject loads the view's current format into the editors.
 * Each edit then reaches propertyChanged, which writes it straight back to the view's bar format,
 * so the page keeps no pending values of its own.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

import jclass.chart.ChartDataView;
import jclass.chart.JCBarChartFormat;
import jclass.chart.JCChart;

/**
* A customizer panel for bar chart formatting.
*/
public class BarChartPage extends jclass.chart.customizer.swing.JPropertyPage {   
  
  private JBooleanEditor is100PercentCheck; 
  private JIntegerEditor clusterWidthField; 
  private JIntegerEditor clusterOverlapField; 
  /**
   * The data view being edited, set by setObject and read on every edit; while it is null,
   * propertyChanged ignores all edits.
   */
  private ChartDataView view;

  public BarChartPage() { super(); }

  public void init() {
    super.init();
    setToolTipText(getPageTitle());

    // instantiate components to be added
    GridBagConstraints c = new GridBagConstraints();
    GridBagLayout gb = new GridBagLayout();
    setLayout(gb);
    setBorder(BorderFactory.createEmptyBorder(3,3,3,3));

    c.anchor  = GridBagConstraints.WEST;
    // Labels are added with default constraints, and each editor ends its row through REMAINDER,
    // so every label and its editor share one row.
    c.gridwidth  = GridBagConstraints.REMAINDER;
    c.insets = new Insets(10,10,5,10);
    c.weightx = 1;

    // add 100 percent toggle
    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key177")
                    + ":"));
    is100PercentCheck     = new JBooleanEditor("");
    is100PercentCheck.addPropertyChangeListener(this);
    gb.setConstraints(is100PercentCheck, c);
    add(is100PercentCheck);

    // add cluster width
    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key178")
                    + ":"));
    clusterWidthField     = new JIntegerEditor();
    clusterWidthField.addPropertyChangeListener(this);
    // Width gets only an upper bound of 100 here, while overlap below also accepts negative values
    // down to -100.
    clusterWidthField.setMaximum(100);
    gb.setConstraints(clusterWidthField, c);
    add(clusterWidthField);

    // add cluster overlap
    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key179")
                    + ":"));
    clusterOverlapField     = new JIntegerEditor();
    clusterOverlapField.addPropertyChangeListener(this);
    clusterOverlapField.setMinimum(-100);
    clusterOverlapField.setMaximum(100);
    gb.setConstraints(clusterOverlapField, c);
    add(clusterOverlapField);
  }

  public void setObject(Object o) {
    // A whole chart is narrowed to its first data view (index 0); an object of any other type
    // leaves view as it was.
    if(o instanceof JCChart)
      view = ((JCChart)o).getDataView(0);
    else if(o instanceof ChartDataView)
      view = (ChartDataView)o;

    // only the two bar chart types (9 and 10) have a bar chart format
    if((view != null) && 
       ((view.getChartType() == 9) ||
        (view.getChartType() == 10))) {
      // The format is read only after the chart type check, and a null format skips loading
      // entirely.
      JCBarChartFormat cf = view.getBarChartFormat();
      if(cf != null) {
        is100PercentCheck.setValue(new Boolean(cf.get100Percent()));
        is100PercentCheck.setEnabled(true);
        clusterWidthField.setValue(new Integer(cf.getClusterWidth()));
        clusterWidthField.setEnabled(true);
        clusterOverlapField.setValue(new Integer(cf.getClusterOverlap()));
        clusterOverlapField.setEnabled(true);
        // Returning here skips the disabling branch, so the editors stay enabled and hold the
        // loaded values.
        return;
      }
    } 
    else {
      // A missing view or a view of another chart type disables all three editors, so none can
      // write to a format that does not apply.
      is100PercentCheck.setEnabled(false);
      clusterWidthField.setEnabled(false);
      clusterOverlapField.setEnabled(false);
    }
  }

  public void propertyChanged(Object source, Object newValue) {
    if(view == null)
      return;
    if(source == is100PercentCheck) {
      // Each branch casts newValue to the type its editor produces: Boolean for the toggle,
      // Integer for the two number fields.
      boolean val = ((Boolean)newValue).booleanValue();
      view.getBarChartFormat().set100Percent(val);
      return;
    } else if(source == clusterWidthField) {
      Integer val = (Integer)newValue;
      view.getBarChartFormat().setClusterWidth(val.intValue());
      return;
    } else if(source == clusterOverlapField) {
      Integer val = (Integer)newValue;
      view.getBarChartFormat().setClusterOverlap(val.intValue());
      return;
    } 
  }

  public static void main(String args[]) {
    JFrame frame;
    try {
      // Loads a frame class by name at run time; any failure to load, cast or instantiate it
      // prints the exception and falls back to a plain JFrame.
      frame=(JFrame)Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
    } catch (Exception e) { 
      System.out.println(e);
      frame=new JFrame();
    }
    frame.setTitle(getPageTitle());
    BarChartPage panel = new BarChartPage();
    panel.setBackground(Color.lightGray);
    panel.init();
    // A chart of type 9 passes the check in setObject, so the demo editors come up enabled.
    panel.setObject(new JCChart(9));
    frame.getContentPane().add(panel);
    frame.pack();
    Dimension d=panel.getPreferredSize();
    // Pads the packed preferred size by 200 by 100 pixels; for example, a 150x90 panel opens in a
    // 350x190 frame.
    frame.setSize(d.width+200,d.height+100);
    frame.show();
  }

  public static String getPageTitle() { 
    return JCustomizerBundle.string("jclass.chart.customizer.swing.Key180");
  }

  public static String getPageName() { return "BarChartPage"; }
}
