package jclass.chart.customizer.swing;

import javax.swing.JFrame;

/**
 * A frame for dialogs; closing it disposes it.
 */
public class DialogFrame extends JFrame {

    public DialogFrame() {
        super();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }
}
