package jclass.chart;

import java.io.Serializable;

/**
 * Ties an axis to another one: its values are the originator's times the multiplier plus the
 * constant.
 */
public class JCAxisFormula implements Serializable {

    private JCAxis originator;
    private double multiplier;
    private double constant;

    public JCAxisFormula(JCAxis originator, double multiplier, double constant) {
        this.originator = originator;
        this.multiplier = multiplier;
        this.constant = constant;
    }

    public JCAxis getOriginator() { return originator; }
    public double getMultiplier() { return multiplier; }
    public double getConstant() { return constant; }
}
