package jclass.chart;

import java.awt.Font;
import java.util.Vector;

/**
 * The region holding the plot: font, 3D view settings and the X and Y axes.
 */
public class JCChartArea extends ChartRegion {

    private Font font = new Font("Dialog", Font.PLAIN, 12);
    private boolean isShowing = true;
    private boolean fastAction = false;
    private int depth = 0;
    private int elevation = 0;
    private int rotation = 0;
    private Vector xAxes = new Vector();
    private Vector yAxes = new Vector();

    /**
     * A new area has one horizontal X axis and one vertical Y axis.
     */
    public JCChartArea() {
        JCAxis x = new JCAxis();
        x.setIsVertical(false);
        xAxes.addElement(x);
        JCAxis y = new JCAxis();
        y.setIsVertical(true);
        yAxes.addElement(y);
    }

    public Font getFont() { return font; }
    public void setFont(Font font) { this.font = font; }

    public boolean getIsShowing() { return isShowing; }
    public void setIsShowing(boolean isShowing) { this.isShowing = isShowing; }

    public boolean getFastAction() { return fastAction; }
    public void setFastAction(boolean fastAction) { this.fastAction = fastAction; }

    public int getDepth() { return depth; }
    public void setDepth(int depth) { this.depth = depth; }

    public int getElevation() { return elevation; }
    public void setElevation(int elevation) { this.elevation = elevation; }

    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = rotation; }

    /** A new array of the X axes, or null when there are none. */
    public JCAxis[] getXAxis() { return toArray(xAxes); }
    /** A new array of the Y axes, or null when there are none. */
    public JCAxis[] getYAxis() { return toArray(yAxes); }

    /** Replaces the X axes; null or an empty array leaves none. */
    public void setXAxis(JCAxis[] axes) { fill(xAxes, axes); }
    /** Replaces the Y axes; null or an empty array leaves none. */
    public void setYAxis(JCAxis[] axes) { fill(yAxes, axes); }

    /** Sets X axis i, growing the list when i is past its end. */
    public void setXAxis(int i, JCAxis axis) { put(xAxes, i, axis); }
    /** Sets Y axis i, growing the list when i is past its end. */
    public void setYAxis(int i, JCAxis axis) { put(yAxes, i, axis); }

    private static JCAxis[] toArray(Vector v) {
        if (v.size() == 0) {
            return null;
        }
        JCAxis[] axes = new JCAxis[v.size()];
        v.copyInto(axes);
        return axes;
    }

    private static void fill(Vector v, JCAxis[] axes) {
        v.removeAllElements();
        if (axes != null) {
            for (int i = 0; i < axes.length; i++) {
                v.addElement(axes[i]);
            }
        }
    }

    private static void put(Vector v, int i, JCAxis axis) {
        if (i >= v.size()) {
            v.setSize(i + 1);
        }
        v.setElementAt(axis, i);
    }
}
