package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;

import jclass.chart.JCCustomizerPage;

/**
*  This is an abstract class, defining all the properties that a "page" in 
*  the JCChart customizer must support.  It can be subclassed to create the
*  basic non-OutlinePages.
*/
public abstract class JPropertyPage extends JCCustomizerPage 
                                    implements Customizer, 
                                    PropertyChangeListener
{
	protected static Color textBG = new Color(232, 232, 232);
	protected static Color customBG = Color.lightGray;
	protected static Color outlinerBG = Color.white;
	protected static Color testBG = Color.cyan;
	protected static Color impactBG = Color.darkGray;
	protected static Color impactFG = Color.yellow;

    /**
     * Shared by every page in the program; each init call appends to it, and nothing here ever
     * removes an entry.
     */
    protected static Vector pages = new Vector();
    
	protected Object target;
	protected boolean init = false;
    protected PropertyChangeSupport listeners;

    /**
    *  Subclasses must complete the init method.
    */
	public void init()
	{
        setLayout(new GridLayout(1,1));
        setToolTipText(getPageTitle());
		// A second init on the same page adds it to the list a second time.
		pages.addElement(this);
		init = true;
	}

    /**
    *   Initialize the object being edited.
    */
	public void setObject(Object o)
    {
        target = o;
    }
    public Object getObject()
    {
        return(target);
    }
	/**
	 * Re-applies the current object so that an overriding setObject can refresh its view.
	 */
	public void setObject() { setObject(getObject()); }
    
    /**
    *   Forwards property change events to propertyChanged, which
    *   subclasses override.
    */
    public void propertyChange(PropertyChangeEvent event)
    {
        propertyChanged(event.getSource(), event.getNewValue());
    }
    /**
     * Does nothing here; subclasses override it to react to editor changes.
     */
    public void propertyChanged(Object src, Object value)
    {
	}
    // Add/remove PropertyChange activity.
    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        // The support object is created only by the first add, so removing before any add does
        // nothing.
        if(listeners == null)   return;
        listeners.removePropertyChangeListener(l);
    }
	public void addPropertyChangeListener(PropertyChangeListener l)
	{
		if(listeners == null)   
        listeners = new PropertyChangeSupport(this);
        listeners.addPropertyChangeListener(l);
	}

    /**
    *   Method to find a property page that can edit the object specified
    *   by classname.
	*	@param page	The property page to use to start the search.
	*	@param classname	The class type of the object to be edited.
 	*/
    static public Object getObjectByClass(JPropertyPage page, String classname)
    {
        Object object;
        Component parent;
        
        // Walks outward through enclosing property pages until one edits an object of the named
        // class. Returns null when no enclosing page matches. Every page visited must hold a
        // non-null object.
        do
        {
        	object = page.getObject();
            // getName gives the fully qualified name, so classname must be written as package plus
            // class.
            if(object.getClass().getName().equals(classname))
                break;
        	
            for(parent = page.getParent(); 
                parent != null && !(parent instanceof JPropertyPage); 
                parent = parent.getParent())
            {
            }
            if(parent == null)
            	return(null);
            page = (JPropertyPage)parent;
    	} 
        while(page instanceof JPropertyPage);

        return(object);
    }

		/** frame management **/
	/**
	*	Create a frame to be used to house an object for customization.
	*/
    public JFrame getDialogFrame()
    {
        return(new DialogFrame());
    }

    /**  
    *   Create a L&F frame to be used to dispay property pages.
    */
    public Frame getPropertyFrame()
    {
        JFrame frame;
        String custFrame;
        
        // For example, "jclass.chart.customizer.swing" plus "ChartCustomizerFrame". The class
        // needs a public no-argument constructor and must be a JFrame.
        custFrame = CUSTOM_PACKAGE+"."+CUSTOM_FRAME;
        try
        {
            frame = (JFrame)(Class.forName(custFrame).newInstance());
        }
        catch(Exception e)
        {
            showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key2")+" "+custFrame);
            // The fallback is cast to JFrame as well, so the superclass frame must be one.
            frame = (JFrame)super.getPropertyFrame();
        }
            
        return(frame);
    }

	// Factory method for page creation
	/**
	*	Create the requested property page.
	 *	@param pagename	Name of the class to use, as a String.
 	*/
	static public JPropertyPage getPage(String pagename)
    {
		JPropertyPage page;
	    try
	    {
	        // pagename is a bare class name inside CUSTOM_PACKAGE, such as "JSaveDialog".
	        String pagepath = CUSTOM_PACKAGE + "." + pagename;
			page = (JPropertyPage)(Class.forName(pagepath).newInstance());
		}
		catch (Throwable e)
		{
             // Any failure, including a missing class, the wrong type or a constructor error,
             // falls back to the default page. That page receives the requested name as its
             // object.
             try
             {
                  String defaultpath = CUSTOM_PACKAGE + "."+DEFAULT_PAGE_NAME;
                  page = (JPropertyPage)(Class.forName(defaultpath).newInstance());
                  page.setObject(pagename);
             }
             catch (Throwable ex)
             {
                 System.out.println(JCustomizerBundle.string("jclass.chart.customizer.swing.Key2") +" "+pagename);
     	         // Callers must handle null when even the default page cannot be built.
     	         page = null;
             }
		}
		return(page);
	}

	/** 
	 *	Get page, and display it in a resizable frame.
	 *	@param pagename	Name of the requested <code>JPropertyPage</code>
 	 *	@return	A reference to the created <code>JPropertyPage</code>
 	 */
	public JPropertyPage getFramedPage(String pagename)
    {		
		JPropertyPage page = getPage(pagename);
		JFrame frame;
        
		if(page != null)
        {
            page.init();
            frame = (JFrame)getPropertyFrame();

            // For the outline pages listed at index 1 of these tables, the first menu is dropped.
            // The frame must have a menu bar with at least one menu.
            if(pagename.compareTo(OutlinedPropertyPage.labelOutline[1]) == 0 ||
                pagename.compareTo(OutlinedPropertyPage.axesOutline[1]) == 0 ||
                pagename.compareTo(OutlinedPropertyPage.viewsOutline[1]) == 0)
            {
                frame.getJMenuBar().remove(0);
            }
            
			 frame.getContentPane().setLayout(new GridLayout(1,1));
             frame.setBackground(Color.lightGray);
             frame.getContentPane().add(page);
             // The page must already be in the frame, because resizeFrame finds the frame through
             // the page.
             resizeFrame(page);
			 frame.show();
		}
		return (page);
	}

    /**
    *   Resize the frame containing the JComponent to take into account
    *   it's viewable portion.
    *   @param panel    The JComponent to check for Frame-ness.
    */
    static public void resizeFrame(JComponent panel)
    {
        // The panel must already sit inside a JFrame, or this cast fails.
        JFrame frame = (JFrame)getFrame(panel);
        // pack runs first so the frame is laid out. The size is then the preferred size plus 10 by
        // 50, for example 300x200 becomes 310x250.
        frame.pack();
        Dimension size = panel.getPreferredSize();
        frame.setSize(size.width+10, size.height+50);
    }


	/** class data **/
	// CUSTOM_FRAME must be a valid subclass of javax.swing.JFrame
	static public String CUSTOM_PACKAGE = "jclass.chart.customizer.swing"; // package location of custom classes
	/**
	 * These fields are public and not final, so changing them redirects the lookups in getPage and
	 * getPropertyFrame.
	 */
	static public String CUSTOM_FRAME = "ChartCustomizerFrame";	// default frame customizer
	static public String DEFAULT_PAGE_NAME = "DefaultPropertyPage";


	/** class methods**/
	/** get/set static data */
	static public String getPageTitle() { return(JCustomizerBundle.string("jclass.chart.customizer.swing.Key3")); }
	static public String getPageName() { return("JPropertyPage"); }
}
