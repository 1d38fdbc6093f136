package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import jclass.chart.JCCustomizerPage;

/**
 * A dialog page that shows an item to be added or removed. Its action button tells the listeners
 * (new value: getValue()); the page that opened it does the change. CENTER is left free for a
 * preview.
 */
public class JAddRemoveDialog extends JPropertyPage implements ActionListener {

    public static final int MODE_ADD = 0;
    public static final int MODE_REMOVE = 1;

    protected JPropertyPage editor;
    private int mode = MODE_ADD;
    private JButton actionButton;
    private JButton previewButton;
    private JButton cancelButton;

    public void init() {
        super.init();
        setToolTipText(getPageTitle());
        setLayout(new BorderLayout());

        editor = getPage("DefaultPropertyPage");
        editor.init();
        add(editor, BorderLayout.NORTH);

        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 2));
        actionButton = new JButton(mode == MODE_ADD ? "Add" : "Remove");
        actionButton.addActionListener(this);
        panel.add(actionButton);
        if (hasPreview()) {
            previewButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key278"));
            previewButton.addActionListener(this);
            panel.add(previewButton);
        }
        cancelButton = new JButton(JCustomizerBundle.string("jclass.chart.customizer.swing.Key136"));
        cancelButton.addActionListener(this);
        panel.add(cancelButton);
        add(panel, BorderLayout.SOUTH);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Sets MODE_ADD or MODE_REMOVE and names the action button after it. Call after init.
     */
    public void setMode(int mode) {
        this.mode = mode;
        actionButton.setText(mode == MODE_ADD ? "Add" : "Remove");
    }

    public void setObject(Object o) {
        super.setObject(o);
        editor.setObject(o);
    }

    /**
     * The object the dialog works with, such as the chart the item goes into. Nothing here.
     */
    public void setModel(Object o) {
    }

    /**
     * The value sent to the listeners by the action button.
     */
    public Object getValue() {
        return getObject();
    }

    /**
     * Over-ride to show a Preview button.
     */
    public boolean hasPreview() {
        return false;
    }

    /**
     * Over-ride to show a preview in CENTER. Nothing here.
     */
    public void showPreview() {
    }

    /**
     * Handles the Add/Remove, Preview and Cancel buttons.
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == actionButton) {
            if (listeners != null)
                listeners.firePropertyChange("value", null, getValue());
        } else if (evt.getSource() == previewButton) {
            showPreview();
        } else if (evt.getSource() == cancelButton) {
            JCCustomizerPage.getFrame(this).dispose();
        }
    }

    public static String getPageTitle() {
        return "Add/Remove";
    }

    public static String getPageName() {
        return "JAddRemoveDialog";
    }
}
