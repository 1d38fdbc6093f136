/*
 * Holds one chart region's border type, border width and two colors as bean properties, with
 * parallel tables of border names and codes; a new region has no border ("None", width 0) and
 * black on white.
 */
package jclass.chart;

import java.awt.Color;
import java.io.Serializable;

/**
 * A part of the chart with a border and its own colors.
 */
public class ChartRegion implements Serializable {

    /**
     * Parallel to border_values: the name at index i goes with the code at index i, so "Etched In"
     * is code 2.
     */
    public static String[] border_strings = {"None", "Plain", "Etched In", "Etched Out", "In", "Out"};
    public static int[] border_values = {0, 1, 2, 3, 4, 5};

    /**
     * The setter stores any int as given, without checking it against border_values.
     */
    private int borderType = 0;
    private int borderWidth = 0;
    private Color background = Color.white;
    private Color foreground = Color.black;

    public int getBorderType() { return borderType; }
    public void setBorderType(int borderType) { this.borderType = borderType; }

    public int getBorderWidth() { return borderWidth; }
    public void setBorderWidth(int borderWidth) { this.borderWidth = borderWidth; }

    public Color getBackground() { return background; }
    public void setBackground(Color background) { this.background = background; }

    public Color getForeground() { return foreground; }
    public void setForeground(Color foreground) { this.foreground = foreground; }
}
