/*
 * Builds a customizer page that writes its target object to a file, either as chart parameters
 * through JCChart.saveParams or as Java-serialized data. init builds the controls and registers
 * this page as a property change listener on the two file-type editors and the file selector.
 * propertyChanged then either swaps the file-name pattern (for Boolean values) or runs a save
 * chosen by whichever type editor is true. Each save reports through showSaved, which updates the
 * label and, only when a subclass makes hasPreview return true, calls showPreview to put the chart
 * in the page's CENTER region. init must run before setObject, because setObject writes to
 * saveLabel, which init creates.
 */
package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jclass.chart.JCChart;
import jclass.chart.JCCustomizerPage;

/**
	SaveDialog
 */

public class JSaveDialog extends JPropertyPage
                         implements ActionListener
{
	private JBooleanEditor      paramCheck;
	private JBooleanEditor      serialCheck;
	private JFileNameEditor		fileSelector;
    private JLabel              saveLabel;
	private JLabel              savedLabel;
	private JButton             cancelButton;
    private JButton             previewButton;
    /**
     * Last object shown or queued for preview; showPreview removes it when it is a Component
     * before adding a new one.
     */
    private Object      		preview;
    /**
     * Hides the inherited target field; the getObject and setObject overrides below read and write
     * this one instead.
     */
    private Object      		target; 


	/**
	 * Constructor for SaveDialog
	 */
	public JSaveDialog()
	{
		super();
	}
	
	
	public void init()
	{
		// The superclass init applies a GridLayout and adds this page to the static pages list, so
		// the layout is replaced next. Static getPageTitle is not overridden, so the superclass
		// set its own title and the tooltip must be set again here.
		super.init();
		setToolTipText(getPageTitle());
		setLayout(new BorderLayout());

		JPanel big_panel = new JPanel();
		JPanel panel = null;

		big_panel.setLayout(new BorderLayout());

		panel = new JPanel();
		// Three rows: the target's label, the file-type choice and the save location.
		panel.setLayout(new GridLayout(3,1));
		
		JPanel subPanel = new JPanel();
		subPanel.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key34")));
		saveLabel = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key273"));
		saveLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));
		saveLabel.setHorizontalAlignment(SwingConstants.LEFT);
		subPanel.add(saveLabel);
		panel.add(subPanel);

		/****************************************************************
		*	File Type Panel
		*****************************************************************/
		subPanel = new JPanel();
		// The group keeps paramCheck and serialCheck mutually exclusive, so at most one reads true
		// when a save is chosen.
		ButtonGroup bg = new ButtonGroup();
		
		subPanel.setBorder(BorderFactory.createTitledBorder(JCustomizerBundle.string("jclass.chart.customizer.swing.Key274")));
		subPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 3, 4));
        paramCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key275"));
        // Changes reach propertyChange, which forwards source and new value to propertyChanged
        // below.
        paramCheck.addPropertyChangeListener(this);
		bg.add(paramCheck);
		subPanel.add(paramCheck);

        serialCheck = new JBooleanEditor(JCustomizerBundle.string("jclass.chart.customizer.swing.Key276"));
        serialCheck.addPropertyChangeListener(this);
        bg.add(serialCheck);
		subPanel.add(serialCheck);
		
		panel.add(subPanel);
		/****************************************************************
		*	Save location layout
		*****************************************************************/
		subPanel = new JPanel();

		GridBagConstraints gbc = new GridBagConstraints();
        GridBagLayout gb = new GridBagLayout();
		subPanel.setLayout(gb);

		// This border goes on the page itself, not on the sub-panel being built.
		setBorder(BorderFactory.createEmptyBorder(3,3,3,3));

		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(5,5,5,5);
		gbc.weightx = 1.0;
		
		subPanel.add(new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key106")));
		
		fileSelector = new JFileNameEditor();
		fileSelector.init();
		// Initial name only; the Boolean branch of propertyChanged overwrites it with "*.html" or
		// "*.ser".
		fileSelector.nameField.textField.setText("test.html");
		// Loading is disabled because this page only writes files.
		fileSelector.loadButton.setEnabled(false);
		fileSelector.addPropertyChangeListener(this);
		gb.setConstraints(fileSelector, gbc);
		subPanel.add(fileSelector);


		savedLabel = new JLabel(JCustomizerBundle.string("jclass.chart.customizer.swing.Key273"));
		savedLabel.setFont(new Font("TimesRoman", Font.BOLD, 14));
		savedLabel.setHorizontalAlignment(SwingConstants.CENTER);
		gb.setConstraints(savedLabel, gbc);
		subPanel.add(savedLabel);
		
		panel.add(subPanel);

		big_panel.add(panel, BorderLayout.CENTER);

		subPanel = new JPanel();
		subPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 2));
		// Only a subclass overriding hasPreview gets a preview button; otherwise previewButton
		// stays null.
		if(hasPreview())
		{
			previewButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key278"));
			previewButton.setEnabled(false);
			previewButton.addActionListener(this);
			subPanel.add(previewButton);
		}
        cancelButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key136"));
        cancelButton.addActionListener(this);
		subPanel.add(cancelButton);

		big_panel.add(subPanel, BorderLayout.SOUTH);
		
		// All controls sit in SOUTH, leaving CENTER empty for the chart that showPreview adds.
		add(big_panel, BorderLayout.SOUTH);
        // Makes parameter saving the default file type.
        paramCheck.setValue(new Boolean(true));
	}
    /**
     * Return the target of the customizer
     * 
     * @return the target of this customizer.
     */
    public Object getObject()
    {
        return(target);
    }

    /**
     * Sets target of the customizer
     * 
     * @param o the target object to edit.
     */
    public void setObject(Object o)
    {
        target = o;
        // A null target shows the placeholder text instead of calling toString.
        if(target == null)
			saveLabel.setText("Nyet");
		else
			saveLabel.setText(target.toString());
		
		// The preview is refreshed only if something was shown before, so it follows the new
		// target.
		if(hasPreview() && preview != null)
		{
			showPreview();
		}
    }
	/**
 	* Method hasPreview
	*	Over-ride to set whether a Preview will be supported.
	* @return	whether a Preview is valid for this JSaveDialog (default false)
 	*/
	public boolean hasPreview()
	{
		return(false);
	}
	/**
 	* Method showPreview
	*	Display a preview of the saved object.  Only JCChart objects
	*	can be previewed.
 	*/
	public void showPreview()
	{
		// Previews the current target, not the preview field.
		Object p = getObject();
		
		// With no target, any earlier preview is removed and the frame is resized to the smaller
		// content.
		if(p == null)
		{
			if(preview != null)
			{
				remove((Component)preview);
				preview = p;
				JPropertyPage.resizeFrame(this);
			}
			return;
		}
		if(p instanceof JCChart) // preview works
		{
			JCChart chart = (JCChart)p;
			
			// remove whatever was there before
			if(preview instanceof Component)
				remove((Component)preview);
			preview = p;

			// The chart goes into the CENTER region that init left free.
			add(chart, BorderLayout.CENTER);
			JPropertyPage.resizeFrame(this);
		}
		else
			showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key279")+":"+p);
	}


	/**
 	* Method showSaved
	*	Display a message saying object was saved.
	*	@param p	An object to preview.
	*	@param filename	The name of the file where the data is stored
 	*/
	public void showSaved(Object p, String filename)
	{
		// A null object clears the message; otherwise the saved object becomes the preview
		// candidate.
		if(p == null)
			savedLabel.setText("Nyet");
		else
		{
			savedLabel.setText(JCustomizerBundle.string("jclass.chart.customizer.swing.Key280")+"'"+filename+"'");
			preview = p;
		}
		if(hasPreview() && preview != null)
		{
			showPreview();
		}
	}
    /**
    *   Handles the Preview & Cancel buttons.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		if(evt.getSource() == cancelButton) 
		{
            // Closes the whole frame that holds this page, not just the page.
            JCCustomizerPage.getFrame(this).dispose();
			return;
		}
        else if(evt.getSource() == previewButton)
        {
            showPreview();
        }
	}
	
    /**
    *   Handles changes of the file type and save requests from the file selector.
	 */
	public void propertyChanged(Object src, Object value)
	{
		// Boolean values come from the file-type editors, and only the source decides which
		// pattern is shown.
		if(value instanceof Boolean)
		{
			if(src == paramCheck)
				fileSelector.nameField.textField.setText("*.html");
			else if(src == serialCheck)
				fileSelector.nameField.textField.setText("*.ser");
		}
		else if(src == fileSelector.nameField ||
				src == fileSelector.saveButton)
		{
			// Directory and file name are joined without adding a separator; a null directory
			// leaves the bare file name.
			String filename = fileSelector.getDirectory();
			String name = fileSelector.getFile();
			if(filename != null)
				filename = filename + name;
			else
				filename = name;
			
			// Serialized takes precedence; if neither editor reads true, nothing is written.
			if(((Boolean)serialCheck.getValue()).booleanValue())
				saveSerialized(filename);
			else if(((Boolean)paramCheck.getValue()).booleanValue())
				saveParams(filename);
		}
	}

	// parameterized/serialized save functions
	
	private void saveParams(String filename)
	{
		// Targets that are not JCChart are skipped with no message.
		if(target instanceof JCChart) // chart params only
		{
        JCChart chart = (JCChart)target;
        
        // The stream is closed when this block ends, so saveParams must finish writing before
        // then.
        try(FileOutputStream fpo = new FileOutputStream(filename))
        {
            // save chart parameters as String.
            // The stream is handed to the chart before saveParams, which writes into it. An
            // unnamed chart is saved under "JCChart".
            chart.setSaveParamStream(fpo);
			String cname = chart.getName();
			if(cname == null)
				cname = "JCChart";
			chart.saveParams(cname);
			showSaved(getObject(), filename);
        }
        // ----- Catch Exceptions -----
        catch(Exception e)
        {
            // Any failure, including one opening the file, is shown to the user and logged, and
            // nothing is reported as saved.
            showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key281")+":\n"+e);
            e.printStackTrace(System.out);
            return;
        }
	}
	}
    
	/**
	 * A null name skips the save entirely.
	 */
	private void saveSerialized(String filename)
	{
		if(filename != null)
		{
	        try(FileOutputStream fpo = new FileOutputStream(filename))
	        {
	            // save object as serialized data
	            ObjectOutputStream os = new ObjectOutputStream(fpo);
	            // The target must be serializable; otherwise writeObject throws and the error
	            // branch reports it.
	            os.writeObject(getObject());
	            // The object stream itself is never closed, so flushing pushes its buffered bytes
	            // to the file before the file stream is closed.
	            os.flush();
				showSaved(getObject(), filename);
	        }
	        // ----- Catch Exceptions -----
	        catch(Exception e)
	        	{
	            showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key282")+":\n"+e);
	            e.printStackTrace(System.out);
	            return;
	        }
		}
	}

    /**
    *   Command prompt main.  Runs standalone on command.
    */
	static public void main(String argv[])
	{
		JFrame f;
		try
		{
			// Tries to load a custom frame class by name; any failure falls back to a plain
			// JFrame.
			f = (JFrame)(Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance());
		}
		catch(Exception e)
		{
			System.out.println(e);
			f = new JFrame();
		}
		f.setTitle(getPageTitle());
		JSaveDialog test = new JSaveDialog();
        test.setBackground(Color.lightGray);
		// init has to come before setObject, which writes to the label that init creates.
		test.init();
		test.setObject(new JCChart());
		f.getContentPane().add(test);
        f.pack();
        Dimension size = test.getPreferredSize();
        // Adds room around the packed size, for example a 300×200 preferred size gives a 500×300
        // frame.
        f.setSize(size.width+200, size.height+100);
		f.show();
	}
	
    /**
     *	Get set static data 
     */ 
    static public String getPageTitle() { return(JCustomizerBundle.string("jclass.chart.customizer.swing.Key284")); }
	/**
	 * Fixed name used to identify this page.
	 */
	static public String getPageName() { return("JSaveDialog"); }
}
