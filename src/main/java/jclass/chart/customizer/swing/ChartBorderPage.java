/*
 * Edits the border type and border width of either a whole chart or a chart region. init creates
 * two editors that report to this page. setObject loads the current values from whichever object
 * it receives. propertyChanged writes an edited value back. Once a region has been set, it takes
 * precedence over the chart in both getObject and propertyChanged, because the region field is
 * never cleared.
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

import jclass.chart.ChartRegion;
import jclass.chart.JCChart;

public class 
ChartBorderPage
	extends JPropertyPage
{

	private JEnumEditor 	borderTypeEditor;
	private JIntegerEditor 	borderWidthEditor;
	private ChartRegion 		region;
	private JCChart 			chart;

	public void
	init()
	{
		// do common intialization
		super.init();
		// any tooltip text we want
		setToolTipText( getPageTitle() );

		// Setup the main panel.
		GridBagConstraints gbc = new GridBagConstraints();
		GridBagLayout gbag = new GridBagLayout();
		this.setLayout(gbag);
		// A label added without constraints gets the layout's defaults and so sits in the same row
		// as the editor after it. The editor's REMAINDER width then ends the row.
		this.setBorder(BorderFactory.createEmptyBorder(3,3,3,3));
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(10, 10, 5, 10);
		gbc.weightx = 1.0;

		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key164")+":"));

		// The parallel string and value arrays from ChartRegion become the choices in the
		// border-type list.
		borderTypeEditor = new JEnumEditor(ChartRegion.border_strings, ChartRegion.border_values); 
		borderTypeEditor.addPropertyChangeListener(this);
		gbag.setConstraints(borderTypeEditor, gbc);
		add(borderTypeEditor);

		// Setup the border width editor.
		add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key116")+":"));
		borderWidthEditor = new JIntegerEditor();
		borderWidthEditor.addPropertyChangeListener(this);
		// Border width can't be set below zero from this editor.
		borderWidthEditor.setMinimum(0);
		gbag.setConstraints(borderWidthEditor,gbc);
		add(borderWidthEditor);
	}

	/**
	 * Loads both editors from a JCChart or a ChartRegion and stores it for later edits. Any other
	 * object is ignored and the previous target stays.
	 */
	public void
	setObject(Object obj)
	{
		if (obj instanceof JCChart) {
			chart = (JCChart) obj;
			borderTypeEditor.setValue(new Integer(chart.getBorderType()));
			borderWidthEditor.setValue(new Integer(chart.getBorderWidth()));

		} else if (obj instanceof ChartRegion) {
			region = (ChartRegion) obj;
			borderTypeEditor.setValue(new Integer(region.getBorderType()));
			borderWidthEditor.setValue(new Integer(region.getBorderWidth()));
		}
	}

	public Object
	getObject()
	{
		if (region != null)
			return region;
		return chart;
	}

	public void
	propertyChanged(Object object, final Object propertyValue)
	{
		// A null value is dropped, so the casts below only ever see Integer values. Events from
		// any other source are ignored.
		if (propertyValue == null) return;

		if (region != null) {
			if (object == borderTypeEditor) {
				region.setBorderType((Integer) propertyValue);
				return;
			} else if (object == borderWidthEditor) {
				region.setBorderWidth((Integer) propertyValue);
				return;
			}
		} else if (chart != null) {
			if (object == borderTypeEditor) {
				chart.setBorderType((Integer) propertyValue);
				return;
			} else if (object == borderWidthEditor) {
				chart.setBorderWidth((Integer) propertyValue);
				return;
			}
		}
	}

	/**
	 * Opens the page alone in a window without a target, so edits have nothing to apply to.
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
		ChartBorderPage testPanel = new ChartBorderPage();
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
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key165");
	}
	public static String
	getPageName()
	{
		return "ChartBorderPage";
	}
}
