/*
 * Property page for the 3-D view of a JCChartArea: depth, elevation and rotation, each edited in
 * an integer editor. setObject copies the three values from the area into the editors.
 * propertyChanged writes back whichever one changed, reading the editor's current value rather
 * than the value passed in. The elevation and rotation editors are given bounds of -45 to 45; no
 * bounds are set on depth here.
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

import jclass.chart.JCChartArea;

public class View3DPage extends JPropertyPage
{
    private JIntegerEditor depthField;
    private JIntegerEditor elevationField;
    private JIntegerEditor rotationField;


    /**
     * The chart area being edited. It is null until setObject receives a JCChartArea, and
     * propertyChanged does nothing before then.
     */
    private JCChartArea target;

    public void init() {
    super.init();
    setToolTipText(getPageTitle());
	GridBagConstraints gbc = new GridBagConstraints();
    GridBagLayout gb = new GridBagLayout();
	setLayout(gb);
	setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

	// Each label takes the default constraints and sits left of its editor; the editor's REMAINDER
	// width ends the row.
	gbc.anchor = GridBagConstraints.WEST;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets = new Insets(10,10,5,10);
	gbc.weightx = 1.0;

    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key173") + ":"));
    depthField = new JIntegerEditor();
    depthField.addPropertyChangeListener(this);
    gb.setConstraints(depthField, gbc);
    add(depthField);

    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key174") + ":"));
    elevationField = new JIntegerEditor();
    elevationField.setMinimum(-45);
    elevationField.setMaximum(45);
    elevationField.addPropertyChangeListener(this);
    gb.setConstraints(elevationField, gbc);
    add(elevationField);

    add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key175") + ":"));
    rotationField = new JIntegerEditor();
    rotationField.setMinimum(-45);
    rotationField.setMaximum(45);
    rotationField.addPropertyChangeListener(this);
    gb.setConstraints(rotationField, gbc);
    add(rotationField);
    }

  //////////////////////////////////////////
  // Methods for the JPropertyPage interface.
  //////////////////////////////////////////

    public void setObject(Object obj) {
    // Any other object is ignored, keeping the previous target and the previous editor values.
    if (obj instanceof JCChartArea) {
        target = (JCChartArea)obj;
        depthField.setValue(new Integer(target.getDepth()));
        elevationField.setValue(new Integer(target.getElevation()));
        rotationField.setValue(new Integer(target.getRotation()));
        }
    }


    public void propertyChanged(Object source, Object val)
    {
	if (target == null) {return;}
    // Each branch casts the editor's value to Integer, the type setObject stored in it.
    if (source == depthField)
        target.setDepth(((Integer)depthField.getValue()).intValue());
    else if (source == elevationField)
        target.setElevation(((Integer)elevationField.getValue()).intValue());
    else if (source == rotationField)
        target.setRotation(((Integer)rotationField.getValue()).intValue());

    }



    //////////////////////////////////////////
    // main
    //////////////////////////////////////////

    public static void main(String[] args)
    {
      JFrame jframe;
      try
      {
	  jframe = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
      }
      catch (Exception e)
      {
	  System.out.println(e);
	  jframe = new JFrame();
      }
      jframe.setTitle(getPageTitle());

      View3DPage panel = new View3DPage();
      panel.setBackground(Color.lightGray);
      panel.init();
      // No chart area is bound, so edits made when the page runs on its own go nowhere.
      jframe.getContentPane().add(panel);

      jframe.pack();

      Dimension dd = panel.getPreferredSize();
      jframe.setSize(dd.width+200, dd.height+100);

      jframe.show();
    }


    //////////////////////////////////////////
    // Static information
    //////////////////////////////////////////

    public static String getPageTitle() { return  JCustomizerBundle.string("jclass.chart.customizer.swing.Key172"); }
    public static String getPageName() { return "View3DPage"; }
}
