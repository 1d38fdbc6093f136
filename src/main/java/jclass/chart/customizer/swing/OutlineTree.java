package jclass.chart.customizer.swing;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;

/**
 * The tree of an outline page: JCustomNodes under a hidden root.
 */
public class OutlineTree extends JTree {

    public OutlineTree(String rootLabel) {
        super(new DefaultTreeModel(new JCustomNode(rootLabel)));
        setRootVisible(false);
        setShowsRootHandles(true);
    }

    /**
     * The hidden root starts as a leaf, and a leaf cannot be expanded, so the root is expanded
     * when children are inserted under it; otherwise they would never show.
     */
    protected TreeModelListener createTreeModelListener() {
        return new TreeModelHandler() {
            public void treeNodesInserted(TreeModelEvent e) {
                super.treeNodesInserted(e);
                if (e.getTreePath().getPathCount() == 1)
                    expandPath(e.getTreePath());
            }
        };
    }

    public JCustomNode getRoot() {
        return (JCustomNode)getModel().getRoot();
    }

    /**
     * Searches depth first from the given node (itself included) for the first node whose user
     * data is the given object (by identity).
     * @return the node, or null when absent or when data is null.
     */
    public JCustomNode findNode(JCustomNode from, Object data) {
        if (data == null)
            return null;
        if (from.getUserData() == data)
            return from;
        for (int i = 0; i < from.getChildCount(); i++) {
            JCustomNode found = findNode((JCustomNode)from.getChildAt(i), data);
            if (found != null)
                return found;
        }
        return null;
    }

    /**
     * Appends the node to the parent's children through the model, so the tree shows it.
     */
    public void addNode(JCustomNode node, JCustomNode parent) {
        ((DefaultTreeModel)getModel()).insertNodeInto(node, parent, parent.getChildCount());
    }
}
