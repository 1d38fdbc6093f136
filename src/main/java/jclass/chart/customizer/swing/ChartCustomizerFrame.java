/*
 * Builds a frame with a File menu whose Close item disposes the frame, the same step as closing
 * its window, so neither action exits the program.
 */
package jclass.chart.customizer.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The frame that shows property pages: a File menu whose Close item disposes the frame.
 */
public class ChartCustomizerFrame extends JFrame {

    public ChartCustomizerFrame() {
        super();
        // Disposes rather than exits, unlike the EXIT_ON_CLOSE frame that CustomizerHost opens.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JMenuBar bar = new JMenuBar();
        JMenu menu = new JMenu("File");
        JMenuItem close = new JMenuItem("Close");
        // The anonymous listener calls this frame's own dispose.
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        menu.add(close);
        bar.add(menu);
        setJMenuBar(bar);
    }
}
