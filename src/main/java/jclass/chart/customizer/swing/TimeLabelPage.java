/*
 * Property page that edits the time labelling of a JCAxis: its time base, its time format pattern
 * (or whether the default format is used) and its time unit. init builds the radio buttons, text
 * fields, checkbox and unit combo, and registers the page as their listener; setObject then binds
 * an axis and copies its values in. Edits arrive through propertyChanged, which writes each change
 * to the axis and then calls the no-argument setObject. The radio buttons, handled in
 * actionPerformed, only reformat the displayed base and never touch the axis. The base field is
 * parsed with the axis's own pattern, so changing the format changes how the base must be typed.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclass.chart.JCAxis;

public class TimeLabelPage
    extends JPropertyPage
    implements ActionListener
{
    private JFieldEditor baseField;
    private JFieldEditor formatField;
    private JEnumEditor  unitCombo;
    private JBooleanEditor formatIsDefault;

    /**
     * Kept as a field, unlike the other two buttons, so setObject can reselect it whenever an axis
     * is loaded.
     */
    private JRadioButton chartFormat;
    /**
     * The three button labels double as the action commands that actionPerformed compares against,
     * because a JRadioButton's action command defaults to its text.
     */
    private String chartFormatString = JCustomizerBundle.string("jclass.chart.customizer.swing.Key215");
    private String shortFormatString = JCustomizerBundle.string("jclass.chart.customizer.swing.Key216");
    private String fullFormatString = JCustomizerBundle.string("jclass.chart.customizer.swing.Key217");
	// time unit defines

    private final long SECONDS = 1000L;
    /**
     * Unit lengths in milliseconds. MONTHS (31 days, 2,678,400,000) and YEARS (365 days,
     * 31,536,000,000) are both beyond the int range, which matters because the unit combo carries
     * int values.
     */
    private final long MINUTES = 60L * SECONDS;
    private final long HOURS = 60L * MINUTES;
    private final long DAYS = 24L * HOURS;
    private final long WEEKS = 7L * DAYS;
    private final long MONTHS = 31L * DAYS;
    private final long YEARS = 365L * DAYS;

    /**
     * The axis being edited. It is null until setObject receives a JCAxis, and both listeners
     * ignore events until then.
     */
    private JCAxis target;

    public void init()
    {
        super.init();
	setToolTipText(getPageTitle());

	GridBagConstraints gbc = new GridBagConstraints();
	GridBagLayout gb = new GridBagLayout();

	setLayout(gb);
	setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

	// Labels are added without constraints and so take the layout's defaults, sitting left of
	// their editor; the REMAINDER width on each editor ends its row.
	gbc.anchor = GridBagConstraints.WEST;
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	gbc.insets = new Insets(5, 5, 5, 5);
	gbc.weightx = 1.0;

	// Radio buttons
	JPanel p = new JPanel();
	chartFormat = new JRadioButton(chartFormatString);
	JRadioButton shortFormat = new JRadioButton(shortFormatString);
	JRadioButton fullFormat = new JRadioButton(fullFormatString);
	ButtonGroup group = new ButtonGroup();

	p.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));
	p.setBorder(BorderFactory.createTitledBorder(JCustomizerBundle.string("jclass.chart.customizer.swing.Key218")));
	chartFormat.addActionListener(this);
	p.add(chartFormat);
	shortFormat.addActionListener(this);
	p.add(shortFormat);
	fullFormat.addActionListener(this);
	p.add(fullFormat);
	group.add(chartFormat);
	group.add(shortFormat);
	group.add(fullFormat);
	chartFormat.setEnabled(true);
	gb.setConstraints(p, gbc);
	add(p);


	// Base.
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key211") + ":"));
	baseField = new JFieldEditor("", 30);
	baseField.addPropertyChangeListener(this);
	gb.setConstraints(baseField, gbc);
	add(baseField);

	// Format 1
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key212") + ":"));
	Container p1 = new JPanel();
	p1.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 3));
	formatField = new JFieldEditor("", 20);
	formatField.addPropertyChangeListener(this);
	p1.add(formatField);
	// Checkbox for whether the axis uses its default time format; it sits on the same row as the
	// format field.
	formatIsDefault = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key124"));
	formatIsDefault.addPropertyChangeListener(this);
	p1.add(formatIsDefault);
	gb.setConstraints(p1, gbc);
	add(p1);

	// Time Unit
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key213") + ":"));
	// The axis unit values are narrowed to int for the combo; convertTimeUnitToLong restores
	// MONTHS and YEARS when a selection comes back.
	int [] unitValues = new int[JCAxis.timeUnit_values.length];
	for (int i=0; i < JCAxis.timeUnit_values.length; i++)
	    unitValues[i] = (int) JCAxis.timeUnit_values[i];

	unitCombo = new JEnumEditor(JCAxis.timeUnit_strings, unitValues);
	unitCombo.addPropertyChangeListener(this);
	gb.setConstraints(unitCombo, gbc);
	add(unitCombo);

    }


  //////////////////////////////////////////
  // Methods for the JPropertyPage interface.
  //////////////////////////////////////////

    public Object getObject()
    {
	return target;
    }

    /**
     * Anything that is not a JCAxis is ignored, leaving the previous target and field contents as
     * they were.
     */
    public void setObject(Object obj)
    {
	if (obj instanceof JCAxis) {
	    target = (JCAxis) obj;

	    // A fresh formatter, set to the local time zone and given the axis's pattern, turns the
	    // base Date into the text the base field shows.
	    SimpleDateFormat sdf = (SimpleDateFormat)DateFormat.getDateTimeInstance();
	    sdf.setTimeZone(TimeZone.getDefault());
	    sdf.applyPattern(target.getTimeFormat11());
	    baseField.setValue(sdf.format(target.getTimeBase()));

	    formatIsDefault.setValue(new Boolean(target.getTimeFormat11IsDefault()));
	    // The checkbox is disabled while the default format is in use, so from this page it can
	    // only be ticked to return to the default, not unticked.
	    formatIsDefault.setEnabled(!target.getTimeFormat11IsDefault());
	    formatField.setValue(target.getTimeFormat11());
	    unitCombo.setValue(new Integer((int) target.getTimeUnit()));
	    // Resets the radio choice so that it matches the chart-format text just put in the base
	    // field.
	    chartFormat.setSelected(true);
	}
    }

    public void propertyChanged(Object source, Object value)
    {
	if (target == null) {return;}
	// Time unit
	if (source == unitCombo) {
	    // The combo's Integer is widened back to the axis's long unit. For example, YEARS narrowed
	    // in init to 1,471,228,928 maps back to 31,536,000,000.
	    target.setTimeUnit(convertTimeUnitToLong(((Integer)value).intValue()));
	    setObject();
	}

	if (source instanceof JBooleanEditor) {
	    if (source == formatIsDefault) {
		target.setTimeFormat11IsDefault(((Boolean)value).booleanValue());
		setObject();
	    }
	}
	if (source instanceof JFieldEditor) {
	    JFieldEditor src = (JFieldEditor) source;
	    // Both text fields work with a formatter in the local time zone, matching setObject.
	    SimpleDateFormat sdf = (SimpleDateFormat)DateFormat.getDateTimeInstance();
	    sdf.setTimeZone(TimeZone.getDefault());
	    if (src == baseField) {
		// Set Base **
		try
		{
		    // The base text is read with the axis's current pattern, the same pattern setObject
		    // used to show it.
		    sdf.applyPattern(target.getTimeFormat11());
		    System.out.println(value);
		    System.out.println(sdf.parse((String)value));
		    target.setTimeBase(sdf.parse((String)value));
		}
		catch (Exception e)
		{
		    // On any parse failure the axis keeps its current base, which is set back to itself.
		    target.setTimeBase(target.getTimeBase());
		}
		//** resets the field with the accepted value.
		setObject();
		return;

	    }
	    else if (src == formatField) {
		// Set format ***
		try
		{
		    String tf = (String)value;
		    // applyPattern throws IllegalArgumentException for a malformed pattern, and the catch
		    // below handles it.
		    sdf.applyPattern(tf);

		    /* check to see if format is valid
		     */
		    String now = sdf.format(new Date());
		    // A round trip on the current time checks that the pattern can read back what it
		    // writes. A pattern that cannot parse its own output throws ParseException and is
		    // rejected.
		    sdf.parse(now);

		    target.setTimeFormat11(tf);
		}
		catch (Exception e)
		{
		    // A rejected pattern leaves the axis format as it was.
		    target.setTimeFormat11(target.getTimeFormat11());
		}
		//** resets the field with the accepted value.
		setObject();
	    }
	}
    }

  //////////////////////////////////////////
  // Methods for the ActionListener interface.
  //////////////////////////////////////////


    public void actionPerformed(ActionEvent ev)
    {
	// Only events from radio buttons are handled, and they change only the displayed base text.
	if (target == null) { return; }
	Object src = ev.getSource();
	if (! (src instanceof JRadioButton) ) {
	    return;}
	String format = ev.getActionCommand();
	String previousFormat = formatField.textField.getText();

	SimpleDateFormat sdf = null;
	if (format.compareTo(chartFormatString) == 0)
	{
	    // Chart format: the default date-time formatter with the axis's pattern applied, as in
	    // setObject.
	    sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance();
	    sdf.applyPattern(target.getTimeFormat11());
	}
	else if (format.compareTo(shortFormatString) == 0)
	{
	    // Short and full use the locale's own date-time patterns for those styles.
	    sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
	}
	else if (format.compareTo(fullFormatString) == 0)
	{
	    sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
	}

	sdf.setTimeZone(TimeZone.getDefault());
	// Writes the base editor's inner text field directly and does not write the axis.
	baseField.textField.setText(sdf.format(target.getTimeBase()));
    }


    /* convert all year and month time constants to 365 days and
     * 31 days equivalent.
     */
    private long convertTimeUnitToLong(int val)
    {
	// YEARS and MONTHS, as narrowed to int, are mapped back. Any other value is widened unchanged,
	// so this is exact only for units whose long value fits in an int.
	if (val == (int) YEARS)
	    return YEARS;
	else if (val == (int) MONTHS)
	    return MONTHS;
	else
	    return val;
    }

  //////////////////////////////////////////
  // main
  //////////////////////////////////////////

			public static void main(String[] args)
			{
			  JFrame jframe;
			  try
			  {
			      // The customizer frame is loaded by name; any failure to load or create it falls
			      // back to a plain JFrame.
			      jframe = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
			  }
			  catch (Exception e)
			  {
			      System.out.println(e);
			      jframe = new JFrame();
			  }
			  jframe.setTitle(getPageTitle());

			  TimeLabelPage tp = new TimeLabelPage();
		tp.setBackground(Color.lightGray);
			  tp.init();
			  // A new default axis gives the page something to edit when it is run on its own.
			  tp.setObject(new JCAxis());

			  jframe.getContentPane().add(tp);
			  jframe.pack();
			  Dimension dd = tp.getPreferredSize();
			  // The frame takes the page's preferred size plus a margin of 200 by 100 pixels.
			  jframe.setSize(dd.width+200, dd.height+100);

			  jframe.show();
			}





  //////////////////////////////////////////
  // Static information
  //////////////////////////////////////////

    public static String getPageTitle()
    {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key214");
    }

    public static String getPageName()
    {
	return "TimeLabelPage";
    }
}
