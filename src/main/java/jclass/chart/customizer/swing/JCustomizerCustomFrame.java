package jclass.chart.customizer.swing;

import javax.swing.JFrame;

/**
 * The frame of every page's main; closing it ends the program.
 */
public class JCustomizerCustomFrame extends JFrame {

    public JCustomizerCustomFrame() {
        super();
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }
}
