package jclass.chart;

import java.io.Serializable;

/**
 * A title: a label (which holds text, adjustment and font) that can be hidden.
 */
public class JCTitle implements Serializable {

    private ChartText label = new ChartText();
    private boolean isShowing = true;

    public ChartText getLabel() { return label; }

    public String getText() { return label.getText(); }
    public void setText(String text) { label.setText(text); }

    public int getAdjust() { return label.getAdjust(); }
    public void setAdjust(int adjust) { label.setAdjust(adjust); }

    public boolean getIsShowing() { return isShowing; }
    public void setIsShowing(boolean isShowing) { this.isShowing = isShowing; }
}
