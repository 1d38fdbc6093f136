package jclass.chart.customizer.swing;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node labelled by a string, carrying the object it stands for as its user data.
 */
public class JCustomNode extends DefaultMutableTreeNode {

    private Object userData;

    public JCustomNode(String label) {
        super(label);
    }

    public void setUserData(Object data) {
        userData = data;
    }

    public Object getUserData() {
        return userData;
    }
}
