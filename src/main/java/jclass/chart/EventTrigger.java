/*
 * Pairs a modifier mask with an action code; both are set once by the constructor and have no
 * setters.
 */
package jclass.chart;

import java.io.Serializable;

/**
 * Binds a modifier key mask to a chart action.
 */
public class EventTrigger implements Serializable {

    /**
     * Parallel to trigger_values: the name at index i goes with action code i, so 5 is
     * "Customize".
     */
    public static String[] trigger_strings = {"None", "Zoom", "Translate", "Rotate", "Depth", "Customize", "Pick"};
    public static int[] trigger_values = {0, 1, 2, 3, 4, 5, 6};

    private int modifiers;
    private int action;

    public EventTrigger(int modifiers, int action) {
        this.modifiers = modifiers;
        this.action = action;
    }

    public int getModifiers() { return modifiers; }
    public int getAction() { return action; }
}
