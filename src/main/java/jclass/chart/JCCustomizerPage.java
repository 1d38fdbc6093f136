package jclass.chart;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Base of every customizer page: error messages and frame look-up.
 */
public class JCCustomizerPage extends JPanel {

    /**
     * Shows msg in an error dialog that does not block: the call returns at once.
     */
    public static void showError(String msg) {
        JDialog dialog = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE).createDialog(null, "Error");
        dialog.setModal(false);
        dialog.setVisible(true);
    }

    /**
     * Returns c itself if it is a Frame, else its nearest enclosing Frame, or null.
     */
    public static Frame getFrame(Component c) {
        for (; c != null; c = c.getParent()) {
            if (c instanceof Frame) {
                return (Frame)c;
            }
        }
        return null;
    }

    /**
     * A new frame to show a page in.
     */
    public Frame getPropertyFrame() {
        return new JFrame();
    }
}
