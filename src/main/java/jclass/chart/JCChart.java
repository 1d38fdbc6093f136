package jclass.chart;

import java.awt.Color;
import java.awt.Event;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * The chart bean edited by the customizer: a chart area, data views, a border and event
 * triggers. It draws nothing, since drawing a chart is the work of a renderer this code does not
 * hold.
 */
public class JCChart extends JComponent {

    public static String[] eventMod_strings = {"None", "Shift", "Control", "Meta", "Alt"};
    public static int[] eventMod_values = {0, Event.SHIFT_MASK, Event.CTRL_MASK, Event.META_MASK,
                                           Event.ALT_MASK};

    private JCChartArea chartArea = new JCChartArea();
    private Vector dataViews = new Vector();
    private int borderType = 0;
    private int borderWidth = 0;
    private Vector triggers = new Vector();
    private transient OutputStream saveParamStream;

    public JCChart() {
        this(0);
    }

    /**
     * A chart with one data view of the given type, on the chart area's first X and Y axis.
     */
    public JCChart(int chartType) {
        setBackground(Color.white);
        setForeground(Color.black);
        ChartDataView view = new ChartDataView();
        view.setName("View0");
        view.setChartType(chartType);
        setDataView(0, view);
    }

    public JCChartArea getChartArea() { return chartArea; }

    /** A new array of the data views. */
    public ChartDataView[] getDataView() {
        ChartDataView[] views = new ChartDataView[dataViews.size()];
        dataViews.copyInto(views);
        return views;
    }

    public ChartDataView getDataView(int i) {
        return (ChartDataView)dataViews.elementAt(i);
    }

    /**
     * Sets view i, growing the list when i is past its end. A view without an X (or Y) axis gets
     * the chart area's first one.
     */
    public void setDataView(int i, ChartDataView view) {
        if (i >= dataViews.size()) {
            dataViews.setSize(i + 1);
        }
        if (view != null) {
            if (view.getXAxis() == null && chartArea.getXAxis() != null) {
                view.setXAxis(chartArea.getXAxis()[0]);
            }
            if (view.getYAxis() == null && chartArea.getYAxis() != null) {
                view.setYAxis(chartArea.getYAxis()[0]);
            }
        }
        dataViews.setElementAt(view, i);
    }

    public int getBorderType() { return borderType; }
    public void setBorderType(int borderType) { this.borderType = borderType; }

    public int getBorderWidth() { return borderWidth; }
    public void setBorderWidth(int borderWidth) { this.borderWidth = borderWidth; }

    /** The number of trigger slots, empty ones included. */
    public int getNumTriggers() { return triggers.size(); }

    /** Trigger slot i; null when the slot is empty. */
    public EventTrigger getTrigger(int i) {
        return (EventTrigger)triggers.elementAt(i);
    }

    /** Sets trigger slot i, growing the list with empty slots when i is past its end. */
    public void setTrigger(int i, EventTrigger trigger) {
        if (i >= triggers.size()) {
            triggers.setSize(i + 1);
        }
        triggers.setElementAt(trigger, i);
    }

    /** Empties trigger slot i; the later triggers keep their indexes. */
    public void removeTrigger(int i) {
        triggers.setElementAt(null, i);
    }

    /** The stream saveParams writes to. */
    public void setSaveParamStream(OutputStream stream) {
        saveParamStream = stream;
    }

    /**
     * Writes one line &lt;PARAM NAME="name.property" VALUE="value"&gt; for each saved property to
     * the save-param stream, then flushes it.
     */
    public void saveParams(String name) throws IOException {
        Writer w = new OutputStreamWriter(saveParamStream);
        writeParam(w, name, "borderType", String.valueOf(borderType));
        writeParam(w, name, "borderWidth", String.valueOf(borderWidth));
        writeParam(w, name, "background", toHex(getBackground()));
        writeParam(w, name, "foreground", toHex(getForeground()));
        writeParam(w, name, "chartArea.depth", String.valueOf(chartArea.getDepth()));
        writeParam(w, name, "chartArea.elevation", String.valueOf(chartArea.getElevation()));
        writeParam(w, name, "chartArea.rotation", String.valueOf(chartArea.getRotation()));
        for (int i = 0; i < dataViews.size(); i++) {
            ChartDataView view = (ChartDataView)dataViews.elementAt(i);
            if (view != null) {
                writeParam(w, name, "data" + i + ".chartType", String.valueOf(view.getChartType()));
            }
        }
        w.flush();
    }

    private static void writeParam(Writer w, String name, String property, String value)
        throws IOException {
        w.write("<PARAM NAME=\"" + name + "." + property + "\" VALUE=\"" + value + "\">\n");
    }

    /** The color as "#rrggbb". */
    private static String toHex(Color c) {
        String hex = Integer.toHexString(c.getRGB() & 0xffffff);
        while (hex.length() < 6) {
            hex = "0" + hex;
        }
        return "#" + hex;
    }
}
