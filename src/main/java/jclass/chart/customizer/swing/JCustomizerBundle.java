package jclass.chart.customizer.swing;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The resource bundle of the customizer pages. Its table is empty, so every key stands for
 * itself.
 */
public class JCustomizerBundle extends ListResourceBundle {

    private static final Object[][] contents = {};

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Returns the bundle's text for the key, or the key itself when the bundle has none.
     */
    public static String string(String key) {
        try {
            return ResourceBundle.getBundle(JCustomizerBundle.class.getName()).getString(key);
        }
        catch (MissingResourceException e) {
            return key;
        }
    }
}
