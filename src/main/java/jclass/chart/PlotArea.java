/*
 * Holds the plot area's background and foreground colors, starting as black on white; each setter
 * stores the given Color as it is.
 */
package jclass.chart;

import java.awt.Color;
import java.io.Serializable;

/**
 * The area inside the axes, with its own colors.
 */
public class PlotArea implements Serializable {

    private Color background = Color.white;
    private Color foreground = Color.black;

    public Color getBackground() { return background; }
    public void setBackground(Color background) { this.background = background; }

    public Color getForeground() { return foreground; }
    public void setForeground(Color foreground) { this.foreground = foreground; }
}
