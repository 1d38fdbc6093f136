/*
 * Holds the bar chart settings as three bean properties: a 100-percent flag, off by default, and
 * cluster width and overlap, which start at 80 and 0.
 */
package jclass.chart;

import java.io.Serializable;

/**
 * Settings of the bar chart types.
 */
public class JCBarChartFormat implements Serializable {

    private boolean is100Percent = false;
    private int clusterWidth = 80;
    private int clusterOverlap = 0;

    /**
     * The flag's accessors are get100Percent and set100Percent, not an is-prefixed pair.
     */
    public boolean get100Percent() { return is100Percent; }
    public void set100Percent(boolean is100Percent) { this.is100Percent = is100Percent; }

    public int getClusterWidth() { return clusterWidth; }
    public void setClusterWidth(int clusterWidth) { this.clusterWidth = clusterWidth; }

    public int getClusterOverlap() { return clusterOverlap; }
    public void setClusterOverlap(int clusterOverlap) { this.clusterOverlap = clusterOverlap; }
}
