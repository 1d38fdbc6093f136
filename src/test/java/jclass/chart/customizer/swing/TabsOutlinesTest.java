/*
 * Checks the customizer's tab containers and its axis outline against the chart they edit. It
 * covers which object each tab page receives, which type-specific tab a chart type selects, and
 * how the axis tree groups views, their axes and the area's extra axes. It also checks how adding
 * and removing axes through the add/remove dialog changes both the chart area and the tree. Dialog
 * steps wait for the dialog window, press its buttons and flush the event queue before checking.
 */
package jclass.chart.customizer.swing;

import static org.junit.Assert.*;

import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Test;

import jclass.chart.ChartDataView;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;

public class TabsOutlinesTest {

    @After public void tearDown() { Gui.disposeAll(); }

    /**
     * The text of the parent's i-th child in the axis tree, as toString renders it.
     */
    private static String label(JCustomNode parent, int i) {
        return parent.getChildAt(i).toString();
    }

    /**
     * Selects the tree node holding the axis; the list then shows that axis in its editor and acts
     * on it when removing.
     */
    private static void select(ChartAxisList list, JCAxis axis) {
        list.tree.setSelectionPath(new TreePath(list.tree.findNode(list.tree.getRoot(), axis).getPath()));
    }

    /** Opens the list's dialog with the button and clicks the dialog's action button. */
    private static void dialogAction(ChartAxisList list, JButton button, JFrame except) throws Exception {
        button.doClick();
        // The list's own frame is excluded, so only a newly opened window can match, and it must
        // be a DialogFrame.
        Window w = Gui.waitForWindow(JAddRemoveDialog.class, List.of(except));
        assertTrue(w instanceof DialogFrame);
        ((JButton)Gui.get(Gui.all(w, JAddRemoveDialog.class).get(0), "actionButton")).doClick();
        Gui.flush();
    }

    private static JCChart twoViewChart() {
        // Adds a second view whose vertical Y axis is also set as the area's Y axis 1, so the
        // outline gets two view branches.
        JCChart chart = new JCChart();
        ChartDataView v1 = new ChartDataView();
        JCAxis y1 = new JCAxis();
        y1.setIsVertical(true);
        v1.setYAxis(y1);
        chart.getChartArea().setYAxis(1, y1);
        chart.setDataView(1, v1);
        return chart;
    }

    @Test public void customizerTabsEditTheChart() throws Exception {
        JCChart chart = new JCChart();
        JCChartArea area = chart.getChartArea();
        ChartDataView view = chart.getDataView(0);
        ChartCustomizer cc = new ChartCustomizer();
        cc.init();
        cc.setObject(chart);
        Gui.show(cc);
        // The object each tab should be bound to: tab 0 the area, tabs 1 and 2 the first data
        // view, and the remaining six the chart, nine tabs in all.
        Object[] expected = {area, view, view, chart, chart, chart, chart, chart, chart};
        assertEquals(expected.length, cc.tabManager.getTabCount());
        for (int i = expected.length - 1; i >= 0; i--) {
            cc.tabManager.setSelectedIndex(i);
            assertSame("tab " + i, expected[i], ((JPropertyPage)cc.tabManager.getSelectedComponent()).getObject());
        }
        // Tab 1 holds type tabs whose selected page keeps the view in its private view field.
        JCChartTabs type = (JCChartTabs)cc.tabManager.getComponentAt(1);
        assertSame(view, Gui.get(type.tabManager.getSelectedComponent(), "view"));
        cc.tabManager.setSelectedIndex(2);
        JCChartTabs binding = (JCChartTabs)cc.tabManager.getComponentAt(2);
        // Inner tab 3 of the binding tabs is bound to the same view.
        binding.tabManager.setSelectedIndex(3);
        assertSame(view, ((JPropertyPage)binding.tabManager.getSelectedComponent()).getObject());
        cc.tabManager.setSelectedIndex(0);
        JCChartTabs areaTabs = (JCChartTabs)cc.tabManager.getComponentAt(0);
        areaTabs.tabManager.setSelectedIndex(1);
        View3DPage v3 = (View3DPage)areaTabs.tabManager.getSelectedComponent();
        // Moving the depth scroll bar to 7, two tab levels down, writes straight to the area.
        JSpinBox spin = (JSpinBox)Gui.get(Gui.get(v3, "depthField"), "spin");
        spin.getScrollBar().setValue(7);
        assertEquals(7, area.getDepth());
    }

    @Test public void typeTabsFollowTheChartType() throws Exception {
        ChartTypeTabs tabs = new ChartTypeTabs();
        tabs.init();
        ChartDataView view = new ChartDataView();
        // Pairs each chart type with the row of typeSpecificPages whose first entry should title
        // the selected tab; for example, type 7 selects row 2 and type 9 row 0.
        int[] types = {7, 9, 11, 10, 5, 8, 3, 12};
        int[] rows = {2, 0, 1, 0, 3, 4, 4, 4};
        for (int i = 0; i < types.length; i++) {
            view.setChartType(types[i]);
            tabs.setObject(view);
            assertEquals("type " + types[i], JCChartTabs.typeSpecificPages[rows[i]][0],
                tabs.tabManager.getTitleAt(tabs.tabManager.getSelectedIndex()));
        }
        // Switching back to type 7 leaves the selected page holding the view itself.
        view.setChartType(7);
        tabs.setObject(view);
        assertSame(view, Gui.get(tabs.tabManager.getSelectedComponent(), "view"));
    }

    @Test public void axisListShowsEditsAddsAndRemovesAxes() throws Exception {
        JCChart chart = twoViewChart();
        JCChartArea area = chart.getChartArea();
        JCAxis x1 = new JCAxis();
        area.setXAxis(1, x1);
        ChartAxisList list = new ChartAxisList();
        list.init();
        list.setObject(chart);
        JFrame frame = Gui.show(list);
        JCustomNode root = list.tree.getRoot();
        // Three top-level nodes: one branch per view, each with its X axis then its Y axis, and
        // after them the area's extra X axis x1, which belongs to no view.
        assertEquals(3, root.getChildCount());
        for (int i = 0; i < 2; i++) {
            ChartDataView v = chart.getDataView(i);
            JCustomNode branch = (JCustomNode)root.getChildAt(i);
            assertSame(v, branch.getUserData());
            assertSame(v.getXAxis(), ((JCustomNode)branch.getChildAt(0)).getUserData());
            assertSame(v.getYAxis(), ((JCustomNode)branch.getChildAt(1)).getUserData());
        }
        // The second view's Y axis is labelled Y1, its index among the area's Y axes.
        assertEquals("Y1", label((JCustomNode)root.getChildAt(1), 1));
        assertSame(x1, ((JCustomNode)root.getChildAt(2)).getUserData());

        JCAxis y1 = chart.getDataView(1).getYAxis();
        select(list, y1);
        AxisTabs editor = (AxisTabs)list.editor;
        assertSame(y1, editor.getObject());
        // The axis editor passes the selected axis on to its first tab page.
        assertSame(y1, ((TimeLabelPage)editor.tabManager.getComponentAt(0)).getObject());

        // Adding through the dialog appends a third X axis to the area and a node for it to the
        // tree.
        dialogAction(list, list.addButton, frame);
        assertEquals(3, area.getXAxis().length);
        JCAxis added = area.getXAxis()[2];
        assertNotNull(list.tree.findNode(root, added));

        select(list, added);
        // Removing the selected new axis brings the area back to two X axes and drops its node,
        // leaving three top-level nodes.
        dialogAction(list, list.removeButton, frame);
        assertEquals(2, area.getXAxis().length);
        assertNull(list.tree.findNode(root, added));
        assertEquals(3, root.getChildCount());

        ChartAxisList single = new ChartAxisList();
        single.init();
        // Bound to one data view rather than a chart, the list offers no add or remove.
        single.setObject(chart.getDataView(0));
        assertFalse(single.addButton.isEnabled());
        assertFalse(single.removeButton.isEnabled());
    }

    @Test public void dataViewDialogPreviewsTheView() throws Exception {
        JCChart model = new JCChart();
        model.getChartArea().setDepth(12);
        model.getChartArea().setRotation(30);
        model.getChartArea().setElevation(-20);
        ChartDataView view = new ChartDataView();
        ChartDataViewDialog dlg = new ChartDataViewDialog();
        dlg.init();
        Gui.show(dlg);
        dlg.setModel(model);
        dlg.setObject(view);
        // The model is set before the view; the preview chart takes the view as data view 0, along
        // with the model area's depth 12, rotation 30 and elevation -20.
        dlg.showPreview();
        JCChart preview = Gui.all(dlg, JCChart.class).get(0);
        assertSame(view, preview.getDataView(0));
        JCChartArea a = preview.getChartArea();
        assertEquals(12, a.getDepth());
        assertEquals(30, a.getRotation());
        assertEquals(-20, a.getElevation());
    }

    @Test public void nestedPageFindsTheChart() throws Exception {
        JCChart chart = new JCChart();
        ChartCustomizer cc = new ChartCustomizer();
        cc.init();
        cc.setObject(chart);
        JCChartTabs areaTabs = (JCChartTabs)cc.tabManager.getComponentAt(0);
        JPropertyPage general = (JPropertyPage)areaTabs.tabManager.getComponentAt(0);
        assertTrue(general instanceof ChartAreaGeneralPage);
        // From the nested general page, the lookup finds the chart and its area, and gives null
        // for an axis, which no page here is bound to.
        assertSame(chart, JPropertyPage.getObjectByClass(general, "jclass.chart.JCChart"));
        assertSame(chart.getChartArea(), JPropertyPage.getObjectByClass(general, "jclass.chart.JCChartArea"));
        assertNull(JPropertyPage.getObjectByClass(general, "jclass.chart.JCAxis"));
    }

    @Test public void axisListRebuildKeepsOutlineInStep() throws Exception {
        JCChart chart = new JCChart();
        JCChartArea area = chart.getChartArea();
        JCAxis x1 = new JCAxis();
        area.setXAxis(1, x1);
        ChartAxisList list = new ChartAxisList();
        list.init();
        list.setObject(chart);
        JFrame frame = Gui.show(list);
        JCustomNode root = list.tree.getRoot();
        // Adding then removing twice checks that each rebuild gives the same outline: the new axis
        // appears third as X2, and after removal x1 is again the second node, labelled X1.
        for (int n = 0; n < 2; n++) {
            dialogAction(list, list.addButton, frame);
            assertEquals(3, root.getChildCount());
            assertEquals("X2", label(root, 2));
            select(list, area.getXAxis()[2]);
            dialogAction(list, list.removeButton, frame);
            assertEquals(2, root.getChildCount());
            assertSame(x1, ((JCustomNode)root.getChildAt(1)).getUserData());
            assertEquals("X1", label(root, 1));
        }
        // a view added to the chart joins the outline before the area's other axes
        ChartDataView v1 = new ChartDataView();
        chart.setDataView(1, v1);
        // The no-argument setObject rebuilds the outline from the chart already bound.
        list.setObject();
        assertEquals(3, root.getChildCount());
        assertSame(v1, ((JCustomNode)root.getChildAt(1)).getUserData());
        assertSame(x1, ((JCustomNode)root.getChildAt(2)).getUserData());
        // another chart replaces the outline
        JCChart other = new JCChart();
        // Binding another chart rebuilds under the same root node, now holding only that chart's
        // single view.
        list.setObject(other);
        assertEquals(1, root.getChildCount());
        assertSame(other.getDataView(0), ((JCustomNode)root.getChildAt(0)).getUserData());
    }

    @Test public void axisListDialogEdges() throws Exception {
        JCChart chart = new JCChart();
        JCChartArea area = chart.getChartArea();
        JCAxis x0 = area.getXAxis()[0];
        ChartAxisList list = new ChartAxisList();
        list.init();
        // before any axis is set, a tab switch in the axis editor hands its pages nothing
        ((AxisTabs)list.editor).tabManager.setSelectedIndex(1);
        list.setObject(chart);
        JFrame frame = Gui.show(list);
        // With no axis selected, the remove button opens no dialog.
        list.removeButton.doClick();
        Gui.flush();
        for (Window w : Window.getWindows())
            assertFalse(w instanceof DialogFrame && w.isShowing());
        list.addButton.doClick();
        Window w = Gui.waitForWindow(JAddRemoveDialog.class, List.of(frame));
        ((JButton)Gui.get(Gui.all(w, JAddRemoveDialog.class).get(0), "cancelButton")).doClick();
        assertFalse(w.isShowing());
        assertEquals(1, area.getXAxis().length);
        // with no X axis left, a new axis joins the Y axes
        select(list, x0);
        dialogAction(list, list.removeButton, frame);
        // Removing the only X axis leaves the area's X axis array null, not empty.
        assertNull(area.getXAxis());
        dialogAction(list, list.addButton, frame);
        assertNull(area.getXAxis());
        // The added axis goes to the Y axes, now two, and gets a tree node.
        assertEquals(2, area.getYAxis().length);
        assertNotNull(list.tree.findNode(list.tree.getRoot(), area.getYAxis()[1]));
    }
}
