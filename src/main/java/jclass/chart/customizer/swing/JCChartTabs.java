package jclass.chart.customizer.swing;

import java.awt.Component;
import java.beans.PropertyEditor;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A page that shows other pages in tabs. Subclasses name the pages in getPages; the object set
 * here is handed to the page of the selected tab.
 */
public abstract class JCChartTabs extends JPropertyPage implements ChangeListener {

    protected JTabbedPane tabManager;

    /**
     * The pages of this tab set, one row per tab: {tab title, page class name}. The class name is
     * a bare name in this package, as getPage takes it.
     */
    public abstract String[][] getPages();

    /**
     * Builds one tab per row of getPages, and listens to each page and to tab changes.
     */
    public void init() {
        super.init();
        tabManager = new JTabbedPane();
        String[][] rows = getPages();
        for (int i = 0; i < rows.length; i++) {
            JPropertyPage page = getPage(rows[i][1]);
            page.init();
            page.addPropertyChangeListener(this);
            tabManager.addTab(rows[i][0], page);
        }
        tabManager.addChangeListener(this);
        add(tabManager);
    }

    public void setObject(Object o) {
        super.setObject(o);
        updateCurrentPage();
    }

    /**
     * Hands getObject() to the page of the selected tab (also as its value when the page is a
     * PropertyEditor).
     */
    public void updateCurrentPage() {
        Component page = tabManager.getSelectedComponent();
        if (page instanceof JPropertyPage) {
            ((JPropertyPage)page).setObject(getObject());
            if (page instanceof PropertyEditor)
                ((PropertyEditor)page).setValue(getObject());
        }
    }

    /**
     * A new tab was selected: it shows the current object.
     */
    public void stateChanged(ChangeEvent e) {
        updateCurrentPage();
    }

    /** Tabs of the whole chart customizer. */
    public static final String[][] bigChartPages = {
        {JCustomizerBundle.string("jclass.chart.customizer.swing.Key11"), "ChartAreaTabs"},
        {ChartTypeTabs.getPageTitle(), "ChartTypeTabs"},
        {JCustomizerBundle.string("jclass.chart.customizer.swing.Key13"), "DataBindingTabs"},
        {ChartAxisList.getPageTitle(), "ChartAxisList"},
        {ChartBorderPage.getPageTitle(), "ChartBorderPage"},
        {ChartColorPage.getPageTitle(), "ChartColorPage"},
        {ChartTriggerPage.getPageTitle(), "ChartTriggerPage"},
        {JSaveDialog.getPageTitle(), "JSaveDialog"},
        {ChartAboutPage.getPageTitle(), "ChartAboutPage"}
    };

    /** Tabs of the chart area. */
    public static final String[][] chartAreaPages = {
        {ChartAreaGeneralPage.getPageTitle(), "ChartAreaGeneralPage"},
        {View3DPage.getPageTitle(), "View3DPage"},
        {ChartBorderPage.getPageTitle(), "ChartBorderPage"},
        {ChartColorPage.getPageTitle(), "ChartColorPage"}
    };

    /** Tabs of the data binding of a data view. */
    public static final String[][] dataBindingPages = {
        {DataSourceEditor.getPageTitle(), "DataSourceEditor"},
        {DataBoundSourcePage.getPageTitle(), "DataBoundSourcePage"},
        {ChartDataList.getPageTitle(), "ChartDataList"},
        {DataStyleList.getPageTitle(), "DataStyleList"}
    };

    /**
     * Tabs for the chart types, in the order ChartTypeTabs reads them: bar (types 9, 10), pie (11),
     * candle (7), type 5, types 8 and 12. The titles must be distinct.
     */
    public static final String[][] typeSpecificPages = {
        {BarChartPage.getPageTitle(), "BarChartPage"},
        {"Pie", "DefaultPropertyPage"},
        {CandleChartPage.getPageTitle(), "CandleChartPage"},
        {"Type 5", "DefaultPropertyPage"},
        {"Types 8, 12", "DefaultPropertyPage"}
    };

    /** Tabs of an axis. */
    public static final String[][] axisPages = {
        {TimeLabelPage.getPageTitle(), "TimeLabelPage"},
        {ValueLabelPage.getPageTitle(), "ValueLabelPage"}
    };
}
