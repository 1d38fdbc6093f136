/*
 * Holds one flag of the candle chart type, false until setIsComplex changes it.
 */
package jclass.chart;

import java.io.Serializable;

/**
 * Settings of the candle chart type.
 */
public class JCCandleChartFormat implements Serializable {

    private boolean isComplex = false;

    public boolean getIsComplex() { return isComplex; }
    public void setIsComplex(boolean isComplex) { this.isComplex = isComplex; }
}
