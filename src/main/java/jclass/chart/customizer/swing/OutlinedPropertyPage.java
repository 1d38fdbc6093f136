package jclass.chart.customizer.swing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A page showing its items as an outline tree beside an editor for the selected item. Where the
 * outline descriptor names an add/remove dialog, Add and Remove buttons open it.
 */
public abstract class OutlinedPropertyPage extends JPropertyPage
                                           implements ActionListener, TreeSelectionListener {

    protected JLabel title;
    protected OutlineTree tree;
    protected JPropertyPage editor;
    protected JAddRemoveDialog dialog;
    protected JButton addButton;
    protected JButton removeButton;

    /**
     * The outline descriptor: {root label, outline page class name, editor page class name,
     * add/remove dialog class name, class name of a new item}; the last two only where items are
     * added and removed.
     */
    public abstract String[] getOutlineDesc();

    public static final String[] axesOutline =
        {"Axes", "ChartAxisList", "AxisTabs", "JAddRemoveDialog", "jclass.chart.JCAxis"};
    public static final String[] seriesOutline =
        {"Series", "ChartDataList", "DefaultPropertyPage"};
    public static final String[] dataStyleOutline =
        {"Styles", "DataStyleList", "DefaultPropertyPage"};
    public static final String[] labelOutline =
        {"Labels", "ChartLabelList", "DefaultPropertyPage"};
    public static final String[] viewsOutline =
        {"Data Views", "ChartDataViewList", "DefaultPropertyPage", "ChartDataViewDialog",
         "jclass.chart.ChartDataView"};

    /**
     * Builds the title, the tree beside the editor, and the Add and Remove buttons when the
     * descriptor names a dialog.
     */
    public void init() {
        super.init();
        setLayout(new BorderLayout());
        String[] desc = getOutlineDesc();

        title = new JLabel();
        add(title, BorderLayout.NORTH);

        tree = new OutlineTree(desc[0]);
        tree.addTreeSelectionListener(this);
        editor = getPage(desc[2]);
        editor.init();
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(1, 2));
        panel.add(new JScrollPane(tree));
        panel.add(editor);
        add(panel, BorderLayout.CENTER);

        if (desc.length > 3) {
            panel = new JPanel();
            addButton = new JButton("Add");
            addButton.addActionListener(this);
            panel.add(addButton);
            removeButton = new JButton("Remove");
            removeButton.addActionListener(this);
            panel.add(removeButton);
            add(panel, BorderLayout.SOUTH);
        }
    }

    /**
     * The user data of the selected node, or null when nothing is selected.
     */
    public Object getSelectedData() {
        TreePath path = tree.getSelectionPath();
        if (path == null)
            return null;
        return ((JCustomNode)path.getLastPathComponent()).getUserData();
    }

    /**
     * Sets the child of parent at index: relabels it and gives it the data, or appends a new node
     * when there is no child there. A null name removes the children from index on.
     */
    public void setNode(JCustomNode parent, String name, int index, Object data) {
        DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
        if (name == null) {
            while (parent.getChildCount() > index)
                model.removeNodeFromParent((JCustomNode)parent.getChildAt(index));
        } else if (index < parent.getChildCount()) {
            JCustomNode node = (JCustomNode)parent.getChildAt(index);
            node.setUserObject(name);
            node.setUserData(data);
            model.nodeChanged(node);
        } else {
            JCustomNode node = new JCustomNode(name);
            node.setUserData(data);
            model.insertNodeInto(node, parent, parent.getChildCount());
        }
    }

    /**
     * Expands every row and, when select is true, selects the first one.
     */
    public void initSelection(boolean select) {
        for (int i = 0; i < tree.getRowCount(); i++)
            tree.expandRow(i);
        if (select && tree.getRowCount() > 0)
            tree.setSelectionRow(0);
    }

    /**
     * A selected node's data goes to the editor.
     */
    public void valueChanged(TreeSelectionEvent e) {
        Object data = getSelectedData();
        if (data != null)
            editor.setObject(data);
    }

    /**
     * Add opens the dialog with a new item, Remove with the selected one.
     */
    public void actionPerformed(ActionEvent evt) {
        String[] desc = getOutlineDesc();
        Object item;
        int mode;

        if (evt.getSource() == addButton) {
            try {
                item = Class.forName(desc[4]).newInstance();
            } catch (Exception e) {
                showError(JCustomizerBundle.string("jclass.chart.customizer.swing.Key2")+" "+desc[4]);
                return;
            }
            mode = JAddRemoveDialog.MODE_ADD;
        } else if (evt.getSource() == removeButton) {
            item = getSelectedData();
            if (item == null)
                return;
            mode = JAddRemoveDialog.MODE_REMOVE;
        } else {
            return;
        }

        dialog = (JAddRemoveDialog)getPage(desc[3]);
        dialog.init();
        dialog.setMode(mode);
        dialog.setModel(getObject());
        dialog.setObject(item);
        dialog.addPropertyChangeListener(this);
        JFrame frame = getDialogFrame();
        frame.getContentPane().add(dialog);
        resizeFrame(dialog);
        frame.show();
    }
}
