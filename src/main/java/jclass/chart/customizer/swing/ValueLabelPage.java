/*
 * Property page that edits the value labels of a JCAxis as a two-column table of value and text.
 * setObject fills the table from the axis, growing the table as needed, and enables editing for
 * only one annotation method. Table edits stay local until Apply parses every row into new
 * JCValueLabel objects and replaces the axis's labels. Remove deletes the selected row and one
 * matching label from the axis at once, and Add appends a blank row. After Apply or Remove, the
 * table is refilled from the axis.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

import jclass.chart.JCAxis;
import jclass.chart.JCValueLabel;

public class ValueLabelPage extends JPropertyPage implements ActionListener
{
    private JCustomTable valueLabelList;
    private JButton applyButton;
    private JButton addRow, removeRow;

    /**
     * A shared blank row, appended both by Add and by setObject when the axis has more labels than
     * the table has rows.
     */
    private static final Object[] newRow = {"", ""};

    private JCAxis target;

    /**
     * Column headings. Column 0 holds the value as a string and column 1 holds the label text.
     */
    static final String[] valueLabel_columns = {
	JCustomizerBundle.string("jclass.chart.customizer.swing.Key97"), JCustomizerBundle.string("jclass.chart.customizer.swing.Key267")
    };

    public void init()
    {
        super.init();
	setToolTipText(getPageTitle());
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

	// value labels editor in a user defined table
        valueLabelList = new JCustomTable();
	valueLabelList.setRowHeight(20);
        valueLabelList.setIntercellSpacing(new Dimension(3, 3));
        valueLabelList.setToolTipText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key305"));
	// Create a dummy table to get the component going.
        Object[][] dummy = new Object[5][3];

        DefaultTableModel tmodel = new DefaultTableModel(dummy, valueLabel_columns)
        {
          // Every cell, including the value cells, accepts typing.
          public boolean isCellEditable(int row, int col) {
            return true;
          }
        };
        valueLabelList.setModel(tmodel);
        add(valueLabelList.createTablePanel(), BorderLayout.CENTER);

        for (int i = 0; i < 5; i++)
	{
            valueLabelList.setValueAt("", i, 0);
	    valueLabelList.setValueAt("", i, 1);
	}

        // apply, add and delete buttons
        JPanel p = new JPanel();
	p.setLayout(new FlowLayout(FlowLayout.CENTER, 3, 3));
	p.add(applyButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key247")));
	p.add(addRow = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key306")));
	p.add(removeRow = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key307")));
	applyButton.addActionListener(this);
	addRow.addActionListener(this);
	removeRow.addActionListener(this);
        add(p, BorderLayout.SOUTH);
    }
    // ==== JPropertyPage interface Method ====
    public void setObject(Object obj)
    {
	Vector items = null;
	// Every row is blanked first, so rows beyond the axis's label count end up empty rather than
	// keeping old entries; setObject never removes rows.
	for (int i = 0; i < valueLabelList.getRowCount(); i++)
	{
	    valueLabelList.setValueAt("", i, 0);
	    valueLabelList.setValueAt("", i, 1);
	}
        if (obj instanceof JCAxis)
	{
            target = (JCAxis) obj;
	    JCValueLabel[] valueLabels = target.getValueLabels();
	    if (valueLabels != null)
	    {
		for (int i = 0; i < valueLabels.length; i++)
		{
		    // Row i shows the i-th label. For example, an axis with 7 labels on a 5-row table gets
		    // 2 rows appended.
		    if (valueLabelList.getRowCount() <= i)
			valueLabelList.addRow(newRow);
		    // Values are shown with Double.toString, for example 3 as "3.0", which Apply parses
		    // back.
		    valueLabelList.setValueAt(Double.toString(valueLabels[i].getValue()), i, 0);
		    valueLabelList.setValueAt(valueLabels[i].getText(), i, 1);
		}
	    }
	}
	valueLabelList.setItems(items);
	// editing is only enabled when the axis is annotated by value labels
	if (target.getAnnotationMethod() == 1)
	{
	    valueLabelList.setEnabled(true);
	    applyButton.setEnabled(true);
	    addRow.setEnabled(true);
	    removeRow.setEnabled(true);
	}
	else
	{
	    valueLabelList.setEnabled(false);
	    applyButton.setEnabled(false);
	    addRow.setEnabled(false);
	    removeRow.setEnabled(false);
	}
    }

    public void actionPerformed(ActionEvent ev)
    {
	if (target == null) { return; }

	Object src = ev.getSource();
	if (src instanceof JButton)
	{
	    JButton b = (JButton)ev.getSource();
	    // Adding a row changes only the table; the axis is untouched until Apply.
	    if (b == addRow)
		valueLabelList.addRow(newRow);
	    else if (b == removeRow)
	    {
		int selected = valueLabelList.getSelectedRow();
		if (selected >= 0)
		{
		    // Remove this point from the JCAxis data.
		    try
		    {
			// The value cell is parsed as a double. A blank or non-numeric cell throws, the catch
			// skips the axis change, and the row is still removed from the table.
			double x = (new Double((String)valueLabelList.getValueAt(selected, 0))).doubleValue();
			// remove from points maintained by the axis:
			JCValueLabel[] valueLabels = target.getValueLabels();
			if (valueLabels != null)
			{
			    // One label goes: the selected row's own when it has value x, else the first with
			    // value x. Other labels of that value stay.
			    int drop = (selected < valueLabels.length && valueLabels[selected].getValue() == x) ? selected : -1;
			    JCValueLabel[] vl = new JCValueLabel[valueLabels.length-1];
			    int k = 0;
			    for (int i = 0; i < valueLabels.length; i++)
			    {
				// Trace with values [2, 5, 5], row 2 selected and x = 5: drop is 2. Index 0 is
				// kept because 2 differs from x, index 1 is kept because it is not drop, and index
				// 2 is dropped, giving [2, 5]. When drop is -1, k < i keeps every match after the
				// first one, which is skipped.
				if (valueLabels[i].getValue() != x || k < i || (drop >= 0 && i != drop))
				{
				    vl[k] = valueLabels[i];
				    k++;
				}
			    }
			    target.setValueLabels(vl);
			}
		    }
		    catch (Exception e) {}
		    // and now remove the point from the table
		    valueLabelList.removeRow(selected);
		}
	    }
	    else if (b == applyButton)
	    {
		// Push all the value labels back into the target
		int n = valueLabelList.getRowCount();
		// Rows that fail to parse are skipped. For example, rows ("1.5", "A") and ("", "") give
		// one label: 1.5 with text A.
		Vector vl = new Vector();
		for (int i = 0; i < n; i++)
		{
		    try
		    {
			double x = (new Double((String)valueLabelList.getValueAt(i, 0))).doubleValue();
			String text = (String)valueLabelList.getValueAt(i, 1);
			vl.addElement(new JCValueLabel(x, text));
		    }
		    catch (Exception e) {}
		}
		int k = vl.size();
		JCValueLabel[] valueLabels = new JCValueLabel[k];
		for (int i = 0; i < k; i++)
		    valueLabels[i] = (JCValueLabel)vl.elementAt(i);
		// The axis's labels are replaced as a whole, in table order, so a label missing from the
		// table is gone.
		target.setValueLabels(valueLabels);
	    }
	    // Redrawing from the axis shows what was actually stored: unparsed rows come back blank,
	    // and a label whose removal failed reappears. An added row keeps the rows not yet applied.
	    if (b != addRow)
		setObject(target);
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

      ValueLabelPage panel = new ValueLabelPage();
      panel.setBackground(Color.lightGray);
      panel.init();
      // A default axis is bound so that the enabling logic in setObject has a target when the page
      // runs on its own.
      panel.setObject(new JCAxis());
      jframe.getContentPane().add(panel);

      jframe.pack();

      Dimension dd = panel.getPreferredSize();
      jframe.setSize(dd.width+200, dd.height+100);

      jframe.show();
    }



    public static String getPageTitle() { return JCustomizerBundle.string("jclass.chart.customizer.swing.Key268"); }

    public static String getPageName() { return "ValueLabelPage";}

}
