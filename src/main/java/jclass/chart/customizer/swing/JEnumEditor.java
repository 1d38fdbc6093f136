package jclass.chart.customizer.swing;

/**
 * Chooses one of a list of strings on a spin box; its value is the Integer of the matching entry
 * of values.
 */
public class JEnumEditor extends JIntegerEditor {

    private int[] values;

    public JEnumEditor(String[] strings, int[] values) {
        super(new JSpinBox(strings));
        this.values = values;
    }

    public Object getValue() {
        return Integer.valueOf(values[spin.getIntValue()]);
    }

    /**
     * Shows the entry whose value equals the given Integer, without firing; no match shows
     * nothing new.
     */
    public void setValue(Object value) {
        int v = ((Integer)value).intValue();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == v) {
                super.setValue(Integer.valueOf(i));
                return;
            }
        }
    }
}
