/*
 * Holds one chart text's string, alignment code and font, starting as empty text, centered, in a
 * plain 12-point Dialog font.
 */
package jclass.chart;

import java.awt.Font;
import java.io.Serializable;

/**
 * A piece of text on the chart: its text, adjustment and font.
 */
public class ChartText implements Serializable {

    /**
     * Parallel to adjust_values: the name at index i goes with code i, so the default adjust of 1
     * is "Center".
     */
    public static String[] adjust_strings = {"Left", "Center", "Right"};
    public static int[] adjust_values = {0, 1, 2};

    private String text = "";
    private int adjust = 1;
    private Font font = new Font("Dialog", Font.PLAIN, 12);

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    public int getAdjust() { return adjust; }
    public void setAdjust(int adjust) { this.adjust = adjust; }

    public Font getFont() { return font; }
    public void setFont(Font font) { this.font = font; }
}
