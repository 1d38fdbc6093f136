package jclass.util;

import java.util.Vector;

/**
 * A Vector filled from an array.
 */
public class JCVector extends Vector {

    /**
     * Adds each item in order; null gives an empty vector.
     */
    public JCVector(Object[] items) {
        super();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                addElement(items[i]);
            }
        }
    }
}
