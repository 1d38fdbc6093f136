package jclass.chart;

import java.io.Serializable;

/**
 * The drawing style of one series; it has no settings here.
 */
public class JCChartStyle implements Serializable {
}
