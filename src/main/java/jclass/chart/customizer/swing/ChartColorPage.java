/*
 * Edits the background and foreground colours of a chart, a chart region or a plot area. init lays
 * out two labelled colour editors, one per row. setObject remembers the object it receives and
 * shows its colours. propertyChanged copies the edited colour onto one stored target, chosen in
 * the order plot area, then region, then chart. Targets are never cleared, so the most specific
 * one set so far keeps receiving edits.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jclass.chart.ChartRegion;
import jclass.chart.JCChart;
import jclass.chart.PlotArea;

public class 
ChartColorPage
	extends JPropertyPage
{

	private JColorEditor backgroundColor; 
	private JColorEditor foregroundColor;  
	private JCChart chart;
	private ChartRegion region;
	private PlotArea plotArea;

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
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		// The large top inset spaces the two colour rows apart. Each row's REMAINDER width puts
		// the two panels on separate rows.
		gbc.insets = new Insets(20, 10, 10, 10);
		gbc.weightx = 1.0;

		// Each colour editor shares a left-aligned flow panel with its label, so label and swatch
		// stay together on one line.
		Container panel0 = new JPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEFT));
		Container panel1 = new JPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
		backgroundColor = new JColorEditor(JPropertyPage.textBG);
		backgroundColor.addPropertyChangeListener(this);
		foregroundColor = new JColorEditor(JPropertyPage.textBG);  
		foregroundColor.addPropertyChangeListener(this);
		panel0.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key20")));
		panel0.add(backgroundColor);
		panel1.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key21")));
		panel1.add(foregroundColor);

		gbag.setConstraints(panel0, gbc);
		add(panel0);
		gbag.setConstraints(panel1, gbc);
		add(panel1);
	}

	/**
	 * Objects of any other type are ignored and leave the editors unchanged.
	 */
	public void
	setObject(Object obj)
	{
		if (obj instanceof JCChart) {
			chart = (JCChart) obj;
			backgroundColor.setValue(chart.getBackground());
			foregroundColor.setValue(chart.getForeground());

		} else if (obj instanceof ChartRegion) {
			region = (ChartRegion) obj;
			backgroundColor.setValue(region.getBackground());
			foregroundColor.setValue(region.getForeground());

		} else if (obj instanceof PlotArea) {
			plotArea = (PlotArea) obj;
			backgroundColor.setValue(plotArea.getBackground());
			foregroundColor.setValue(plotArea.getForeground());
		}
	}

	public Object
	getObject()
	{
		// Returns the same object that propertyChanged edits: the plot area if one was set, else
		// the region, else the chart, which may be null.
		if (plotArea == null) {
			if (region == null) {
				return chart;
			}
			return region;
		} 
		return plotArea;
	}

	public void
	propertyChanged(Object object, final Object propertyValue)
	{
		// The colour is read back from the editor rather than taken from the event value. When no
		// target is set, nothing happens.
		if (object == backgroundColor) {
			if (plotArea != null) {
				plotArea.setBackground((Color) backgroundColor.getValue());
				return;

			} else if (region != null) {
				region.setBackground((Color) backgroundColor.getValue());
				return;

			} else if (chart != null) {
				chart.setBackground((Color) backgroundColor.getValue());
				return;
			}
		} else if (object == foregroundColor) {
			if (plotArea != null) {
				plotArea.setForeground((Color) foregroundColor.getValue());
				return;

			} else if (region != null) {
				region.setForeground((Color) foregroundColor.getValue());
				return;

			} else if (chart != null) {
				chart.setForeground((Color) foregroundColor.getValue());
				return;
			}
		}
	}

	/**
	 * Opens the page alone in a window without a target, falling back to a plain JFrame when the
	 * custom frame class can't be created.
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
		ChartColorPage testPanel = new ChartColorPage();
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
		return JCustomizerBundle.string("jclass.chart.customizer.swing.Key22");
	}
	public static String
	getPageName()
	{
		return "ChartColorPage";
	}
}
