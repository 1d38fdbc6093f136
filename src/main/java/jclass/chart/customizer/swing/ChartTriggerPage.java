package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jclass.chart.EventTrigger;
import jclass.chart.JCChart;

/**
* This property sheet consists of the following components:
* <ul><li> A JTable containing all of the events which can trigger a change
* to the chart such as pressing the left mouse button and moving the mouse.
* <li> A checkbox column indicating whether or not the specified trigger is
* enabled and active.
* <li> A combo box indicating what action a particular trigger should initiate.
* For example, when the left mouse button is pressed, the chart should start
* zooming.
* </ul>
* This page is associated with the JCChart component. All settings are
* applied to the Trigger object associated with the current chart object.
*/
public class ChartTriggerPage extends JPropertyPage implements ActionListener {

    /**
     * Model column 0 holds the action label, column 1 the modifier name and column 2 the enabled
     * flag. Row i stands for JCChart.eventMod_values[i].
     */
    private JCustomTable       triggerList;
    private ComboBoxRenderer   comboBoxRenderer;
    private JButton            applyButton;

    private JCChart target;    //chart associated with this page

    /** Simple renderer class to handle displaying / saving the checkbox
     * which indicates whether or not an operation is turned on or off.
     */
    private static class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
	private ChartTriggerPage owner;

	/**
	* Return the component that the table needs to render this cell
	* @param table		- reference to the table that is querying for this cell
	* @param value		- value of the cell
	* @param isSelected	- is true when specified cell is selected
	* @param hasFocus	- is true when specified cell has focus
	* @param row		- the row of the cell to render
	* @param column		- the column in the model to render
	* @return Component used for rendering the component
         */
	public Component getTableCellRendererComponent (JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column) {
	    // A null cell leaves the box as the previous cell drew it, since this one component paints
	    // every row.
	    if (value != null) {
	        if (value instanceof Boolean) {
	            setSelected(((Boolean)value).booleanValue());
	        }

          		//if we're looking at the "None" option in the modifier column, then we want to disable
          		//the effect of checking the checkbox in the checkbox column. This is an internal
          		//check which means we don't need to notify the user.
          	       if (owner.triggerList.getValueAt(row, 0).toString().compareTo("None") == 0) {
                   // A row whose action is "None" is forced unchecked each time this cell is
                   // painted, so such a row is never applied.
                   owner.triggerList.setValueAt(new Boolean(false), row, 2);
               }
	    }
	    return this;
	}

	/**
	 * The class is static, so the page is passed in to reach its table.
	 */
	CheckBoxRenderer(ChartTriggerPage owner) {
	    this.owner = owner;
         }
    }


    /** Simple renderer class to handle displaying / saving the combobox which
     * indicates what action a particular trigger should initiate.
    */
    private static class ComboBoxRenderer extends JComboBox implements TableCellRenderer {
	private ChartTriggerPage owner;


    	/**
	* Return the component that the table needs to render this cell
	* @param table		- reference to the table that is querying for this cell
	* @param value		- value of the cell
	* @param isSelected	- is true when specified cell is selected
	* @param hasFocus	- is true when specified cell has focus
	* @param row		- the row of the cell to render
	* @param column		- the column in the model to render
	* @return Component used for rendering the component
    	*/
	public Component getTableCellRendererComponent (JTable table, Object value,
		        boolean isSelected, boolean hasFocus, int row, int column) {
	    if (value != null) {
	        // Integer values select by position. The table stores action labels as Strings, which
	        // take the branch below.
	        if (value instanceof Integer) {
		    setSelectedIndex(((Integer)value).intValue());
	        }

        	    /** Handle the case where we set the operation as "None". This indicates
        	     * that when the combination indicated in the particular row and modifier key
        	     * pressed occurs, nothing is done.
        	     * This is an internal check so the user doesn't need to know when a checkbox is
        	     * internally set. 
        	     */
	        if (value instanceof String) {
	            setSelectedItem(value);
	             	// Same rule as the checkbox renderer: picking "None" clears the enabled flag
	             	// of that row.
	             	if (value.toString().compareTo("None") == 0) {
		    owner.triggerList.setValueAt(new Boolean(false), row, 2);
		    	}
	    	}
	    }
	    return this;
	}

	ComboBoxRenderer(ChartTriggerPage owner) {
	    this.owner = owner;
	}
    }



    /**
     * The header order fixes the model column order. init looks columns up by header text, so the
     * three strings must differ.
     */
    static final String[] triggerList_columns = {JCustomizerBundle.string("jclass.chart.customizer.swing.Key262"),		
    		JCustomizerBundle.string("jclass.chart.customizer.swing.Key263"),			
		JCustomizerBundle.string("jclass.chart.customizer.swing.Key302") };	


    /** Initialize the trigger list property page.
    */
    public void init() {
        super.init();

	setToolTipText(getPageTitle());
	setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

	// one row per event modifier
	int modifier_rows = JCChart.eventMod_strings.length;

	// This is the editor used while a cell is being changed. comboBoxRenderer only draws cells and
	// must hold the same items in the same order.
	JComboBox actionCombo = new JComboBox();

	triggerList = new JCustomTable();
	triggerList.setRowHeight(20);
        triggerList.setIntercellSpacing(new Dimension(3, 3));
        triggerList.setToolTipText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key303"));
	// The row count is fixed at one per event modifier. Only the modifier-name column is
	// read-only.
	triggerList.setModel(new DefaultTableModel(new Object[modifier_rows][3], triggerList_columns) {
            public boolean isCellEditable(int row, int col) {
            	switch(col) {
            		case 1:
            			return false;
            		default:
            			return true;
            	}
            }
        });


        comboBoxRenderer = new ComboBoxRenderer(this);

	// The loop runs over trigger_values but reads trigger_strings, so the label array must be at
	// least as long.
	for (int i = 0; i < EventTrigger.trigger_values.length; i++) {
	    actionCombo.addItem(EventTrigger.trigger_strings[i]);
	    comboBoxRenderer.addItem(EventTrigger.trigger_strings[i]);
        }

	// The first header names column 0, the action column.
	TableColumn column = triggerList.getColumn(JCustomizerBundle.string("jclass.chart.customizer.swing.Key262"));
	triggerList.getColumn(JCustomizerBundle.string("jclass.chart.customizer.swing.Key263"));
	TableColumn checkColumn = triggerList.getColumn(JCustomizerBundle.string("jclass.chart.customizer.swing.Key302"));
	column.setCellEditor(new DefaultCellEditor(actionCombo));
	checkColumn.setCellEditor(new DefaultCellEditor(new JCheckBox()));
	column.setCellRenderer(comboBoxRenderer);
	checkColumn.setCellRenderer(new CheckBoxRenderer(this));

        /** Initialize all of the cells: no action, the modifier name and an
          * unchecked checkbox for each row.
          */
        for (int i = 0; i < modifier_rows; i++) {
            // Every row starts with the first action label and unchecked, so a row with no chart
            // trigger stays disabled.
            triggerList.setValueAt(EventTrigger.trigger_strings[0], i, 0);
            triggerList.setValueAt(JCChart.eventMod_strings[i], i, 1);
	    triggerList.setValueAt(new Boolean(false), i, 2);
        }

        add(triggerList.createTablePanel(), BorderLayout.CENTER);

        // Edits reach the chart only when this button is pressed.
        applyButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key247"));
        applyButton.addActionListener(this);
        add(applyButton, BorderLayout.SOUTH);
    }


    /** Return target object associated with this property page.
    */
    public Object getObject() {
	return target;
    }


    /** Sets the target object for this property page.
     * @param target the JCChart whose triggers are shown; other objects are ignored.
     */
    public void setObject(Object target) {
	EventTrigger trigger;
	int i;
	int index;

	// Other targets are ignored and the previous chart is kept.
	if (target instanceof JCChart) {
	    /** Cycle through all of the currently defined triggers and set the appropriate
	     * values. Initialize each row as we find it and then set the combobox as well as
	     * the checkbutton for that particular row.
	     */
	    JCChart c = (JCChart) target;
	    this.target = c;
	    // Rows are not reset first, so a row with no matching trigger keeps what it showed before.
	    int num_triggers = c.getNumTriggers();
	    for (i = 0; i < num_triggers; i++) {
	        trigger = c.getTrigger(i);
	        if (trigger != null) {
	            // An unknown modifier maps to row 0. A later trigger for the same modifier
	            // overwrites an earlier one.
	            index = getModifierIndex(trigger.getModifiers());
	    		triggerList.setValueAt(EventTrigger.trigger_strings[getActionIndex(trigger.getAction())], index, 0);
	    		triggerList.setValueAt(new Boolean(true), index, 2);
	        }
	    }
	}
    }


    public void actionPerformed(ActionEvent evt) {
	// Nothing happens until setObject has supplied a chart.
	if (target == null) return;

	/** Remove all of the current triggers in the chart and then reset them with
	  * with the values in the JTable.
	  */
	if (evt.getSource() instanceof JButton) {
	    JButton b = (JButton)evt.getSource();

	    if (b == applyButton) {
	        for (int i = 0; i < target.getNumTriggers(); ++i) {
	            target.removeTrigger(i);
		}

	    	// Triggers are written to consecutive indexes from 0, one per checked row with a known
	    	// action.
	    	int cnt = 0;
	    	for (int mod=0; mod < triggerList.getRowCount(); mod++) {
	            /** If the checkbox for the modifier was checked, then we set
	              * the appropriate trigger. Otherwise, it is ignored and the next row is
	              * checked for.
                   */
	            if (((Boolean)triggerList.getValueAt(mod, 2)).booleanValue()) {
	                // -1 means the label matched no action. The row is then skipped without using
	                // up an index.
	                int action = getActionValue(triggerList.getValueAt(mod, 0).toString());
	                // Relies on row mod having been filled from eventMod_strings[mod] in init.
	                int modifier = JCChart.eventMod_values[mod];
	                if (action != -1) 
	                    target.setTrigger(cnt++, new EventTrigger(modifier, action));
	            }
	        }
	    }
	}
    }


    public void propertyChanged(Object src, Object value) { }

    /**
     * Returns the first matching position, or 0 when none matches, which cannot be told apart from
     * a match at 0.
     */
    private int getModifierIndex (int modifier) {
	int i;
	int index = 0;

	for (i = 0; i < JCChart.eventMod_values.length; i++) {
	    if (modifier == JCChart.eventMod_values[i]) {
	        index = i;
	        break;
	    }
	}
	return index;
    }


    /**
     * Same rule as getModifierIndex: 0 when the action is not found.
     */
    private int getActionIndex (int action) {
	int i;
	int index = 0;

	for (i = 0; i < EventTrigger.trigger_values.length; i++) {
	    if (action == EventTrigger.trigger_values[i]) {
	        index = i;
	        break;
	    }
	}
	return index;
    }


    /**
     * Exact, case-sensitive match of the label. Returns -1 when no label matches.
     */
    private int getActionValue (String action) {
	int i;
	int value = -1;

	for (i = 0; i < EventTrigger.trigger_strings.length; i++) {
	    if (action.compareTo(EventTrigger.trigger_strings[i]) == 0) {
	        value = EventTrigger.trigger_values[i];
	        break;
	    }
	}
	return value;
    }


    /**
     * Stand-alone preview. It uses the custom frame class when that can be loaded, else a plain
     * JFrame.
     */
    public static void main(String[] args) {
	JFrame frame;

	try {
	    frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	} catch (Exception e) {
	    System.out.println(e);
	    frame = new JFrame();
	}
	frame.setTitle(getPageTitle());
	ChartTriggerPage panel = new ChartTriggerPage();
	panel.setBackground(Color.lightGray);
	panel.init();
	panel.setObject(new JCChart());
	frame.getContentPane().add(panel);
	frame.pack();
	Dimension dim = panel.getPreferredSize();
	// Leaves 200 by 100 pixels of room around the page.
	frame.setSize(dim.width + 200, dim.height + 100); // border
	frame.show();
    }

    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key264");
    }

    public static String getPageName() {
	return "ChartTriggerPage";
    }
}
