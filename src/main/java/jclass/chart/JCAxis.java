package jclass.chart;

import java.io.Serializable;
import java.util.Date;

/**
 * A chart axis: title, orientation, annotation, value labels, formula and time labels.
 */
public class JCAxis implements Serializable {

    /** One second, minute, hour, day, week, 31 days and 365 days, in milliseconds. */
    public static long[] timeUnit_values = {1000L, 60000L, 3600000L, 86400000L, 604800000L,
                                            31L * 86400000L, 365L * 86400000L};
    public static String[] timeUnit_strings = {"Seconds", "Minutes", "Hours", "Days", "Weeks",
                                               "Months", "Years"};
    /** The default SimpleDateFormat pattern of each time unit, in the same order. */
    private static String[] timeFormat_defaults = {"HH:mm:ss", "HH:mm", "HH:mm", "MMM d", "MMM d",
                                                   "MMM yy", "yyyy"};

    private JCTitle title = new JCTitle();
    private boolean isVertical = false;
    private int annotationMethod = 0;
    private JCValueLabel[] valueLabels = null;
    private JCAxisFormula formula = new JCAxisFormula(null, 1, 0);
    private long timeUnit = 86400000L;
    private Date timeBase = new Date();
    private String timeFormat11 = null;
    private boolean timeFormat11IsDefault = true;

    public JCAxis() {
    }

    public JCTitle getTitle() { return title; }

    public boolean getIsVertical() { return isVertical; }
    public void setIsVertical(boolean isVertical) { this.isVertical = isVertical; }

    /** 1 means the axis is annotated by its value labels. */
    public int getAnnotationMethod() { return annotationMethod; }
    public void setAnnotationMethod(int annotationMethod) { this.annotationMethod = annotationMethod; }

    /** The value labels, or null when there are none. */
    public JCValueLabel[] getValueLabels() { return valueLabels; }
    public void setValueLabels(JCValueLabel[] valueLabels) { this.valueLabels = valueLabels; }

    public JCAxisFormula getFormula() { return formula; }
    public void setFormula(JCAxisFormula formula) { this.formula = formula; }

    public long getTimeUnit() { return timeUnit; }
    public void setTimeUnit(long timeUnit) { this.timeUnit = timeUnit; }

    public Date getTimeBase() { return timeBase; }
    public void setTimeBase(Date timeBase) { this.timeBase = timeBase; }

    /**
     * The custom pattern, or, while the default is in use, the default pattern of the largest
     * time unit not above the current one.
     */
    public String getTimeFormat11() {
        if (timeFormat11IsDefault || timeFormat11 == null) {
            int k = 0;
            for (int i = 0; i < timeUnit_values.length; i++) {
                if (timeUnit >= timeUnit_values[i]) {
                    k = i;
                }
            }
            return timeFormat_defaults[k];
        }
        return timeFormat11;
    }

    /**
     * A pattern other than the current one becomes the custom pattern and ends the default; the
     * current pattern changes nothing.
     */
    public void setTimeFormat11(String pattern) {
        if (getTimeFormat11().equals(pattern)) {
            return;
        }
        timeFormat11 = pattern;
        timeFormat11IsDefault = false;
    }

    public boolean getTimeFormat11IsDefault() { return timeFormat11IsDefault; }
    public void setTimeFormat11IsDefault(boolean isDefault) { timeFormat11IsDefault = isDefault; }
}
