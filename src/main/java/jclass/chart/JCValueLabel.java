package jclass.chart;

import java.io.Serializable;

/**
 * A text shown on an axis at a value.
 */
public class JCValueLabel implements Serializable {

    private double value;
    private String text;

    public JCValueLabel(double value, String text) {
        this.value = value;
        this.text = text;
    }

    public double getValue() { return value; }
    public String getText() { return text; }
}
