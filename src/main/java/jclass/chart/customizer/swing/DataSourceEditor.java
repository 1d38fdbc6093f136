package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.swing.JApplet;
import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.Chartable;
import jclass.chart.InputStreamDataSource;
import jclass.chart.JCCustomizerPage;
import jclass.chart.URLDataSource;

/**
 * This <code>PropertyEditor</code> enables the user to specify the location of a data file
 * using a file browser.
 * <p>
 * The contents of the file can then be read in or written out.
 */
public class DataSourceEditor extends JPropertyPage implements PropertyEditor {

    private JFileNameEditor fileSelector;


    private String fileSource;	//if set, a file was last loaded
    private String URLSource;		//if set, a URL was last loaded
    private String lastSource; 	//last URL or file loaded (depending on what mode was used)

    /**
     * This is what getValue returns. Only a load that succeeds changes it.
     */
    private Chartable lastDataSource;
    private ChartDataView lastView; //sent when user hits the save button

    /** The current PropertyChangeSupport object for this property sheet.
     */
    protected PropertyChangeSupport listeners;

    public void init() {
	super.init();

	setToolTipText(getPageTitle());

	fileSelector = new JFileNameEditor();
	fileSelector.init();
	// Default text shown in the name field.
	fileSelector.nameField.textField.setText("*.dat");
	// Load and save requests arrive through propertyChanged.
	fileSelector.addPropertyChangeListener(this);

	add(fileSelector);
   }



    /** Save the data of the current data view to the file that is specified
     * by the directory and file arguments.
     * @param directory the directory where the file is located.
     * @param file the file to write the data to.
     */
    private void saveData(String directory, String file) {
	// Nothing is saved until setValue has supplied a data view.
	if (lastView == null) return;

	try {
	    String filename;
	    if (directory != null) {
		// The two parts are joined with no separator, so directory must already end with one.
		filename = directory+file;
	    }
	    else {
		filename = file;
	    }
	    try (FileOutputStream fos = new FileOutputStream(filename)) {
		lastView.outputData(fos);
	    }
	}
	catch (Exception e1) {
	    // Failures are reported in an error dialog and not passed on.
	    JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key38") + "\n" + e1);
	}
   }


    /** Load the data from a URL relative to the applet's document base or,
     * failing that, from the file specified by the directory and file arguments.
     * @param directory the directory where the file is located.
     * @param file the file to get the data out of.
     */
    private void loadData(String directory, String file) {
	Chartable dataSource = null;
	String filename = null;

	try {
	    // A URL relative to the enclosing applet's document base is tried first. Outside an applet
	    // getApplet returns null, so the call throws and loading falls through to the file.
	    dataSource = new URLDataSource(getApplet(this).getDocumentBase(), file);
	    // lastSource records which of the two ways last succeeded.
	    URLSource = getApplet(this).getDocumentBase() + file;
	    lastSource = URLSource;
	}
	catch (Exception e2) {
	    try {
		if (directory != null) {
		    filename = directory+file;
		}
		else
		    filename = file;
		// The file is first read as plain stream data. If that fails, it is opened again and read
		// as grid data.
		dataSource = new InputStreamDataSource(new FileInputStream(filename));
		fileSource = filename;
		lastSource = fileSource;
	    }
	    catch (Exception e1) {
		try {
		    dataSource = new GridInputStreamDataSource(new FileInputStream(filename));
		    fileSource = filename;
		    lastSource = fileSource;
		}
		catch (Exception e) {
	    	    JCCustomizerPage.showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key39")
			+ "\n" + e);
		    // All three ways failed. The previous data source is kept and no listener is told.
		    dataSource = null;
		}
	    }
	}
	if (dataSource != null) {
	    lastDataSource = dataSource;
	    // The old value is null, so PropertyChangeSupport always fires, even when the same source
	    // is loaded again.
	    if (listeners != null) 
	    	listeners.firePropertyChange("", null, getValue());
	}
    }



    /** If a load or save takes place, set the current source and throw the
     * property change to the appropriate listeners.
     */
    public void propertyChanged(Object src, Object value) {
	String directory = fileSelector.getDirectory();
	String file = fileSelector.getFile();

	if (file != null) {
	    // Enter in the name field and the load button both load. Nothing happens while no file is
	    // chosen.
	    if (src == fileSelector.nameField || src == fileSelector.loadButton) {
	        loadData(directory, file);
	    }
	    else if (src == fileSelector.saveButton)
	        saveData(directory, file);
	}
    }



    /** If a load or save occurs and you haven't specified an outside data view,
     * do nothing. Otherwise, set the data view.
     * @param target can be a string (ignore it) or a ChartDataView.
     */
    public void setValue(Object target) {
	// Strings are ignored, including those passed in by setAsText.
	if (target instanceof String) return;

	if (target instanceof ChartDataView) {
	    // Setting the same view again changes nothing. Switching from one view to another clears
	    // the file name field.
	    if (lastView == target)
	        return;
	    if (lastView != null) {
	        fileSelector.setValue("");
	    }
	    lastView = (ChartDataView)target;
	}
    }


    /**
     * Get the value for this property.
     *
     * @return The value of the property. Primitive types such as "int" will
     * be wrapped as the corresponding object type such as "Integer".
     */
    public Object getValue() {
	return lastDataSource;
    }


    /**
     * <p>Determine whether the propertyEditor is paintable, i.e. can render
     * its own attribute value in a small box.
     *
     * @return true if the propertyEditor can paint its own value.
     */
    public boolean isPaintable() {
	return false;
    }


    /**
     * <p>Paint a representation of the value into a given area of screen
     * real estate.  The propertyEditor will be constrained to paint within
     * the specified box.  Do not paint anywhere else or alter the Graphics
     * state.
     * <p>This method is only relevant for editors returning true to isPaintable.
     *
     * @param gfx	Graphics object to paint into.
     * @param box	Rectangle to paint in to.
     */
    public void paintValue(Graphics gfx, Rectangle box) {
    }


    /**
     * Returns the same text as <code>getAsText</code>.
     */
    public String getJavaInitializationString() {
	return getAsText();
    }

    public String getAsText() {
	// Returns "NULL" until something has been loaded and null after that.
	// getJavaInitializationString returns the same.
	if (lastSource == null)
	    return "NULL";
	else
	    return null;
    }

    public void setAsText(String text) throws IllegalArgumentException {
	setValue(text);
    }

    /**
     * Fetch a list of tags that can be used to identify a
     * value.  For example, a boolean value might have a list of
     * two tags "True" and "False".  If an editor supports tags
     * than it should return an array containing all tags
     * it uses.
     * <p>
     * @return An array of tags that value may validly hold.
     *  		If this editor does not support tags it should
     *  		return null.
     */
    public String[] getTags() {
	return null;
    }

    public Component getCustomEditor() {
	return null;
    }

    public boolean supportsCustomEditor() {
	return false;
    }

    /**
     * Remove a PropertyChangeListener.
     *
     * @param listener  The PropertyChangeListener to be removed
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
	// Listeners are created lazily, so a remove before any add does nothing.
	if (listeners == null) {
	    return;
	}
	listeners.removePropertyChangeListener(listener);
    }


    /**
     * Add a PropertyChangeListener.
     *
     * @param listener  The PropertyChangeListener to be added
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
	if (listeners == null) {
	    listeners = new PropertyChangeSupport(this);
	}
	listeners.addPropertyChangeListener(listener);
    }


    /**
     * Returns the nearest JApplet ancestor, or null when there is none or the component is null.
     */
    private static JApplet getApplet(Component inComponent) {
	if (inComponent == null) return null;

	Component nextParent = inComponent.getParent();
	Container parent = inComponent.getParent();

	while (parent != null && !(parent instanceof JApplet)) {
	    parent = (Container)nextParent;
	    nextParent = nextParent == null ? null : nextParent.getParent();
	}
	return (JApplet)parent;
    }



   public static void main(String[] args) {
	JFrame frame;

	try {
	    frame = (JFrame) Class.forName("jclass.chart.customizer.swing.JCustomizerCustomFrame").newInstance();
	}
	catch (Exception e) {
	    System.out.println(e);
	    frame = new JFrame();
	}
	frame.setTitle(getPageTitle());
	DataSourceEditor panel = new DataSourceEditor();
	panel.setBackground(Color.lightGray);
	panel.init();
	frame.getContentPane().add(panel);
	frame.pack();
	Dimension dim = panel.getPreferredSize();
	frame.setSize(dim.width + 200, dim.height + 100); // border
	frame.show();
    }


    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key40");
    }


    public static String getPageName() {
	return "DataSourceEditor";
    }
}
