package jclass.chart.customizer.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import jclass.chart.ChartDataView;
import jclass.chart.db.DataBindingMetaData;
import jclass.chart.db.DataBindingMetaDataComponent;
import jclass.chart.db.DataBoundSource;

/**	This page is used for editing all aspects of a meta data binding
 * configuration. This includes things like: ranges, series, point labels.
 */
public class DataBoundSourcePage extends JPropertyPage {

    private DataBindingMetaDataComponent comp;
    private DataBindingMetaData metaData;

    private ChartDataView target;

    /** Initialize the page.
     */
    public void init() {
        super.init();

	setToolTipText(getPageTitle());    

	// A blank configuration is created only if none exists. The component is built around it.
	if(metaData == null) {
		metaData = new DataBindingMetaData();
	}	
	comp = new DataBindingMetaDataComponent(metaData);
	// Edits made in the component come back to this page through propertyChanged.
	comp.addPropertyChangeListener(this);    	 
        add(comp);
    }


    /** Set the target for this page. Only a ChartDataView is handled; its
     * binding settings are shown if its data source is a DataBoundSource.
     */
    public void setObject(Object o) {
	// Null and anything other than a ChartDataView are ignored.
	if (o == null) return;

	if (o instanceof ChartDataView) {
	    target = (ChartDataView)o;

	    DataBoundSource dbs = getDBSource();
	    // Only a DataBoundSource is shown. For other sources the component keeps its previous
	    // configuration.
	    if (dbs != null) {
	    	// A fresh configuration is filled from every setting of the source, so nothing carries
	    	// over from the last view.
	    	metaData = new DataBindingMetaData(dbs.getDataBindableObject());
	    	metaData.setPointLabelsColumn(dbs.getPointLabelsColumn());
	    	metaData.setSeriesColumns(dbs.getSeriesColumns());
	    	metaData.setStartPoint(dbs.getStartPoint());
	    	metaData.setEndPoint(dbs.getEndPoint());
	    	metaData.setAllRows(dbs.getAllRows());
	    	comp.setObject(metaData);
	    }
        }
    }


    /**
     * The edited configuration arrives as the value. Each guard below quietly drops events that do
     * not come from the binding component.
     */
    public void propertyChanged(Object src, Object value) {
       if (value == null) 
       	return;
       
	if (src == null)
		return;

	if (!(src instanceof DataBindingMetaDataComponent)) 
		return;

	if (!(value instanceof DataBindingMetaData)) 
		return;

	DataBoundSource dbs = getDBSource();
	// This becomes the page's configuration even when the view has no bound source.
	metaData = (DataBindingMetaData)value;

	if (dbs != null) {
		dbs.setStartPoint(metaData.getStartPoint());
		dbs.setEndPoint(metaData.getEndPoint());
		dbs.setSeriesColumns(metaData.getSeriesColumns());
	    	dbs.setPointLabelsColumn(metaData.getPointLabelsColumn());
	    	dbs.setAllRows(metaData.getAllRows());
		// The source is set on the view again after its settings change. Point labels are then
		// read back from it under the new settings.
		target.setDataSource(dbs);
		target.setPointLabels(dbs.getPointLabels());
	}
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
	DataBoundSourcePage panel = new DataBoundSourcePage();
	panel.setBackground(Color.lightGray);
	panel.init();
	frame.getContentPane().add(panel);
	frame.pack();
	Dimension dim = panel.getPreferredSize();
	frame.setSize(dim.width + 200, dim.height + 100); // border
	frame.show();
    }

    public static String getPageTitle() {
	return JCustomizerBundle.string("jclass.chart.customizer.swing.Key331");
    }


    public static String getPageName() {
	return "DataBoundSourcePage";
    }

    /**
     * Returns null before setObject has given a view, or when the view's source is not a
     * DataBoundSource.
     */
    private DataBoundSource getDBSource() {
	DataBoundSource result = null;
	if (target != null && target.getDataSource() instanceof DataBoundSource) {
		result = (DataBoundSource)target.getDataSource();
	}
	return result;
    }
 
}
