package jclass.chart.customizer.swing;

import javax.swing.JLabel;

/**
 * The page used when a requested page cannot be made: it shows its object as text.
 */
public class DefaultPropertyPage extends JPropertyPage {

    private JLabel label;

    public DefaultPropertyPage() {
        super();
    }

    public void init() {
        super.init();
        setToolTipText(getPageTitle());
        label = new JLabel(String.valueOf(getObject()));
        add(label);
    }

    /**
     * Stores the object; it may come before init, so the label is updated only once it exists.
     */
    public void setObject(Object o) {
        super.setObject(o);
        if (label != null)
            label.setText(String.valueOf(o));
    }

    public static String getPageTitle() { return "Properties"; }
    public static String getPageName() { return "DefaultPropertyPage"; }
}
