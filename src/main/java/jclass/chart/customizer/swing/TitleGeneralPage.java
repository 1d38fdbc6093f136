/*
 * Property page for a chart title (JCTitle): whether it is shown, its text, its adjust setting and
 * its label font. init builds the editors and registers the page as their listener, and setObject
 * binds a title and copies its values in. The shown, adjust and font editors write to the title as
 * soon as they change. The text area is copied to the title only when the Apply button fires
 * actionPerformed.
 */
package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jclass.chart.ChartText;
import jclass.chart.JCTitle;

public class TitleGeneralPage
    extends JPropertyPage
    implements ActionListener
{

    private JBooleanEditor isShowingCheck;
    private JTextArea titleTextArea;
    private JEnumEditor adjustCombo;
    private JFontEditor titleFont;

    /**
     * The title being edited. It is null until setObject is given a JCTitle, and both listeners
     * ignore events until then.
     */
    private JCTitle title;

    public void init()
    {
        super.init();

	setToolTipText(getPageTitle());

        // Some layout issues.
        GridBagConstraints gbc = new GridBagConstraints();
        GridBagLayout gb = new GridBagLayout();


        // Setup the panel for the properties.
        setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        setLayout(gb);

        // Labels go in without constraints and take the layout's defaults, sitting left of their
        // editor; each editor's REMAINDER width ends its row. The text scroller is added the same
        // way as a label, so the Apply button ends that row.
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(5, 10, 5, 10);
        gbc.weightx = 1.0;

	// shown editor field
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key27") + ":"));
	isShowingCheck = new JBooleanEditor("");
	isShowingCheck.addPropertyChangeListener(this);
	gb.setConstraints(isShowingCheck, gbc);
	add(isShowingCheck);

	// Title text
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key109") + ":"));
	titleTextArea = new JTextArea(5, 30);
	JScrollPane string_scroller = new JScrollPane();
	string_scroller.setBorder( BorderFactory.createLoweredBevelBorder());
	// The scroller's preferred size comes from the text area's viewport for 5 rows by 30 columns.
	string_scroller.setPreferredSize(new Dimension(titleTextArea.getPreferredScrollableViewportSize()));
	string_scroller.getViewport().add(titleTextArea);
        add(string_scroller);
	// Apply button to set title text
	JButton apply = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key110") + JCustomizerBundle.string("jclass.chart.customizer.swing.Key109"));
	apply.addActionListener(this);
	gb.setConstraints(apply, gbc);
        add(apply);

	// Adjust
	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key111") + ":"));
	// The values come straight from ChartText, so the combo's values are the same codes that
	// setAdjust receives.
	adjustCombo = new JEnumEditor(ChartText.adjust_strings, ChartText.adjust_values);
	adjustCombo.addPropertyChangeListener(this);
	gb.setConstraints(adjustCombo, gbc);
	add(adjustCombo);





	add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key112") + ":"));
	titleFont = new JFontEditor();
	titleFont.addPropertyChangeListener(this);
	gb.setConstraints(titleFont, gbc);
	add(titleFont);
    }


  //////////////////////////////////////////
  // Methods for the JPropertyPage interface.
  //////////////////////////////////////////

    public Object getObject()
    {
        return title;
    }

    /**
     * A non-JCTitle argument keeps the current title and only refreshes the editors from it, if
     * there is one.
     */
    public void setObject(Object obj)
    {
        if (obj instanceof JCTitle) {
            title = (JCTitle) obj;
        }
        if (title == null) {return;}
	String ts = title.getText();
	// A null title text leaves the text area showing whatever it held before.
	if (ts != null)
	    titleTextArea.setText(ts);
	// shown editor field
	isShowingCheck.setValue(new Boolean(title.getIsShowing()));
	adjustCombo.setValue(new Integer(title.getAdjust()));
	titleFont.setValue(title.getLabel().getFont());
    }

    public void actionPerformed(ActionEvent ev)
    {
	if (title == null) { return; }
	// The whole content of the text area replaces the title text, including any line breaks typed
	// in.
	title.setText(titleTextArea.getText());
    }

    public void propertyChanged(Object source, Object value)
    {
	// Null values are ignored, so an editor that reports no value leaves the title unchanged.
	if (title == null || value == null) {return;}
	if (source == adjustCombo)
	    title.setAdjust(((Integer)value).intValue());
	else if (source == isShowingCheck) {
	    title.setIsShowing(((Boolean)value).booleanValue());
	}
	else if (source == titleFont) {
	    title.getLabel().setFont((Font)value);
	}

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

      TitleGeneralPage panel = new TitleGeneralPage();
      panel.setBackground(Color.lightGray);
      panel.init();
      // No title is bound, so the page shows when run on its own but its edits are ignored.
      jframe.getContentPane().add(panel);

      jframe.pack();

      Dimension dd = panel.getPreferredSize();
      jframe.setSize(dd.width+200, dd.height+100);

      jframe.show();
    }







  //////////////////////////////////////////
  // Static information
  //////////////////////////////////////////

    public static String getPageTitle()
    {
        return JCustomizerBundle.string("jclass.chart.customizer.swing.Key113");
    }

    public static String getPageName()
    {
        return "TitleGeneralPage";
    }
}
