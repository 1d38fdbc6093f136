/*
 * Drives each chart property page as a user would and checks the chart model it edits. Each test
 * builds a chart part and binds a freshly initialised page to it through page. It then works the
 * page's private widgets, found by field name through Gui.get, by clicking, typing into spin boxes
 * and field editors, or picking colours in the chooser dialog, and finally reads the model's
 * getters. Several tests also rebind a page to another object to check which object receives later
 * edits, or that its controls turn disabled.
 */
package jclass.chart.customizer.swing;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

import jclass.chart.ChartRegion;
import jclass.chart.EventTrigger;
import jclass.chart.JCAxis;
import jclass.chart.JCBarChartFormat;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.JCTitle;
import jclass.chart.JCValueLabel;

public class ModelPagesTest {

    /**
     * The font that font() makes an editor show; tests compare it with the model's font after
     * editing.
     */
    private static final Font SERIF = new Font("Serif", Font.BOLD, 18);

    @After public void tearDown() { Gui.disposeAll(); }

    /**
     * Casts a private field's value to whatever type the caller's variable expects; a wrong type
     * fails with ClassCastException at that assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T f(Object o, String name) throws Exception { return (T)Gui.get(o, name); }

    /**
     * Calls init before setObject, the order every test here uses, and returns the page itself so
     * callers keep its concrete type.
     */
    private static <P extends JPropertyPage> P page(P p, Object o) {
        p.init();
        p.setObject(o);
        return p;
    }

    private static void click(Object page, String name) throws Exception {
        ((AbstractButton)Gui.get(page, name)).doClick();
    }

    /**
     * The spin box held in an integer or enum editor's private spin field.
     */
    private static JSpinBox spin(Object editor) throws Exception { return f(editor, "spin"); }

    /** Types into a JIntegerEditor's or JEnumEditor's spin box and presses Enter. */
    private static void type(Object editor, String text) throws Exception {
        JTextField t = spin(editor).getTextField();
        t.setText(text);
        t.postActionEvent();
    }

    /** Makes the font editor show SERIF through its combo boxes and size spin box. */
    private static void font(Object editor) throws Exception {
        JComboBox<?> family = f(editor, "familyCombo");
        family.setSelectedItem("Serif");
        JComboBox<?> style = f(editor, "styleCombo");
        // Index Font.BOLD, which is 1, gives a bold font only if the combo lists its styles in the
        // order of Font's style constants.
        style.setSelectedIndex(Font.BOLD);
        type(f(editor, "sizeEditor"), "18");
    }

    private static void pick(Object colorEditor, Color c) throws Exception {
        JButton swatch = f(colorEditor, "swatch");
        // The click is queued on the event thread rather than made here, so this thread stays free
        // to find and answer the chooser window; if the chooser is modal, a direct click would not
        // return until it closed.
        SwingUtilities.invokeLater(() -> swatch.doClick());
        Window w = Gui.waitForWindow(JColorChooser.class, List.of());
        // Both steps run on the event thread: set the colour, then press the button whose text is
        // the look and feel's OK label.
        SwingUtilities.invokeAndWait(() -> {
            Gui.all(w, JColorChooser.class).get(0).setColor(c);
            for (JButton b : Gui.all(w, JButton.class))
                if (b.getText() != null && b.getText().equals(UIManager.getString("ColorChooser.okText"))) {
                    b.doClick();
                    break;
                }
        });
        // Lets the editor react to the closed dialog before the caller reads the model.
        Gui.flush();
    }

    private static void assertDisabled(Object page, String... names) throws Exception {
        for (String n : names)
            assertFalse(n, ((Component)Gui.get(page, n)).isEnabled());
    }

    /**
     * An axis with no value labels may return null; that counts as zero.
     */
    private static int count(JCAxis axis) {
        return axis.getValueLabels() == null ? 0 : axis.getValueLabels().length;
    }

    /**
     * Captures standard output while the three packages' version mains run, then restores it even
     * if a main throws.
     */
    @Test public void versionMainsPrintTheirVersionStrings() {
        PrintStream out = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try {
            jclass.base.JCVersion.main(null);
            jclass.beans.JCVersion.main(null);
            jclass.bwt.JCVersion.main(null);
        } finally {
            System.setOut(out);
        }
        // \R matches any line break, so the split works with Unix or Windows endings; the result
        // must be exactly one line per main, equal to that package's version string.
        String[] lines = b.toString().split("\\R");
        assertArrayEquals(new String[] {jclass.base.JCVersion.getVersionString(),
            jclass.beans.JCVersion.getVersionString(), jclass.bwt.JCVersion.getVersionString()}, lines);
        for (String l : lines)
            assertTrue(l, l.contains("3.6.0J"));
    }

    @Test public void chartAreaGeneralPageEditsTheChartArea() throws Exception {
        JCChart chart = new JCChart();
        // Bound to the whole chart, the page writes to the chart's area; each click toggles one
        // area flag.
        ChartAreaGeneralPage p = page(new ChartAreaGeneralPage(), chart);
        click(p, "isShowingCheck");
        click(p, "fastActionCheck");
        font(f(p, "areaFont"));
        JCChartArea a = chart.getChartArea();
        assertFalse(a.getIsShowing());
        assertTrue(a.getFastAction());
        assertEquals(SERIF, a.getFont());
    }

    @Test public void view3DPageEditsDepthAndBoundedAngles() throws Exception {
        JCChartArea a = new JCChartArea();
        View3DPage p = page(new View3DPage(), a);
        // Elevation and rotation are held to -45..45: typing 90 gives 45 and -90 gives -45, while
        // depth 20 and rotation 30, set by moving the scroll bar instead of typing, pass through
        // unchanged.
        type(f(p, "depthField"), "20");
        type(f(p, "elevationField"), "90");
        spin(f(p, "rotationField")).getScrollBar().setValue(30);
        assertEquals(20, a.getDepth());
        assertEquals(45, a.getElevation());
        assertEquals(30, a.getRotation());
        type(f(p, "elevationField"), "-90");
        type(f(p, "rotationField"), "-90");
        assertEquals(-45, a.getElevation());
        assertEquals(-45, a.getRotation());
    }

    @Test public void chartBorderPageEditsChartThenRegionWhichKeepsPrecedence() throws Exception {
        JCChart chart = new JCChart();
        ChartRegion region = chart.getChartArea();
        ChartBorderPage p = page(new ChartBorderPage(), chart);
        // Typing the enum name Etched In stores border type 2 on the chart; the width editor
        // stores the number as typed.
        type(f(p, "borderTypeEditor"), "Etched In");
        type(f(p, "borderWidthEditor"), "3");
        assertEquals(2, chart.getBorderType());
        assertEquals(3, chart.getBorderWidth());
        // Rebound to the chart area, the same editors write to the region.
        p.setObject(region);
        type(f(p, "borderTypeEditor"), "Out");
        type(f(p, "borderWidthEditor"), "5");
        assertEquals(5, region.getBorderType());
        assertEquals(5, region.getBorderWidth());
        // Back on the chart, the edit lands on the region, whose own values now take precedence:
        // the region's width becomes 7 while the chart keeps type 2 and width 3.
        p.setObject(chart);
        type(f(p, "borderWidthEditor"), "7");
        assertEquals(7, region.getBorderWidth());
        assertEquals(2, chart.getBorderType());
        assertEquals(3, chart.getBorderWidth());
    }

    @Test public void chartColorPageEditsChartThenRegionWhichKeepsPrecedence() throws Exception {
        JCChart chart = new JCChart();
        ChartRegion region = chart.getChartArea();
        ChartColorPage p = page(new ChartColorPage(), chart);
        // Each pick goes through the real chooser dialog and waits until the editor has applied
        // the colour.
        pick(f(p, "backgroundColor"), Color.red);
        pick(f(p, "foregroundColor"), Color.blue);
        assertEquals(Color.red, chart.getBackground());
        assertEquals(Color.blue, chart.getForeground());
        p.setObject(region);
        pick(f(p, "backgroundColor"), Color.green);
        assertEquals(Color.green, region.getBackground());
        // As with borders, once the region has its own colours, an edit made with the chart bound
        // goes to the region: yellow becomes the region's foreground, and the chart keeps red and
        // blue.
        p.setObject(chart);
        pick(f(p, "foregroundColor"), Color.yellow);
        assertEquals(Color.yellow, region.getForeground());
        assertEquals(Color.red, chart.getBackground());
        assertEquals(Color.blue, chart.getForeground());
    }

    @Test public void barAndCandlePagesEditTheirFormatsOnlyOnTheirTypes() throws Exception {
        // The chart built with 9 has a bar format that takes the 100% flag, cluster width 60 and
        // overlap -20; rebinding the page to a chart built with 7 disables all three bar controls.
        JCChart bar = new JCChart(9);
        BarChartPage b = page(new BarChartPage(), bar);
        click(b, "is100PercentCheck");
        type(f(b, "clusterWidthField"), "60");
        type(f(b, "clusterOverlapField"), "-20");
        JCBarChartFormat bf = bar.getDataView(0).getBarChartFormat();
        assertTrue(bf.get100Percent());
        assertEquals(60, bf.getClusterWidth());
        assertEquals(-20, bf.getClusterOverlap());
        b.setObject(new JCChart(7));
        assertDisabled(b, "is100PercentCheck", "clusterWidthField", "clusterOverlapField");

        // The candle page mirrors this: the chart built with 7 takes the complex flag, and one
        // built with 9 disables it.
        JCChart candle = new JCChart(7);
        CandleChartPage c = page(new CandleChartPage(), candle);
        click(c, "isComplexCheck");
        assertTrue(candle.getDataView(0).getCandleChartFormat().getIsComplex());
        c.setObject(new JCChart(9));
        assertDisabled(c, "isComplexCheck");
    }

    @Test public void titleGeneralPageEditsTheTitle() throws Exception {
        JCTitle t = new JCAxis().getTitle();
        TitleGeneralPage p = page(new TitleGeneralPage(), t);
        ((JTextArea)f(p, "titleTextArea")).setText("Sales");
        // The apply button's label is two bundle strings joined; clicking the button that carries
        // it copies the text area into the title.
        String apply = JCustomizerBundle.string("jclass.chart.customizer.swing.Key110")
            + JCustomizerBundle.string("jclass.chart.customizer.swing.Key109");
        for (JButton b : Gui.all(p, JButton.class))
            if (apply.equals(b.getText()))
                b.doClick();
        click(p, "isShowingCheck");
        // Choosing Right stores adjust value 2.
        type(f(p, "adjustCombo"), "Right");
        font(f(p, "titleFont"));
        assertEquals("Sales", t.getText());
        assertFalse(t.getIsShowing());
        assertEquals(2, t.getAdjust());
        assertEquals(SERIF, t.getLabel().getFont());
    }

    @Test public void timeLabelPageStoresBaseFormatAndUnit() throws Exception {
        JCAxis ax = new JCAxis();
        TimeLabelPage p = page(new TimeLabelPage(), ax);
        JFieldEditor base = f(p, "baseField"), format = f(p, "formatField");
        // Formatting a date 64 days after the epoch and parsing it back with the axis's own
        // pattern yields exactly the Date the page will parse, even if the pattern drops part of
        // the time.
        SimpleDateFormat sdf = new SimpleDateFormat(ax.getTimeFormat11());
        String text = sdf.format(new Date(64 * 86400000L));
        Date d = sdf.parse(text);
        Gui.enter(base, text);
        assertEquals(d, ax.getTimeBase());
        d = ax.getTimeBase();
        // Text that does not parse leaves the stored base untouched: the very same Date object
        // remains.
        Gui.enter(base, "no date");
        assertSame(d, ax.getTimeBase());
        Gui.enter(format, "yyyy-MM-dd");
        assertEquals("yyyy-MM-dd", ax.getTimeFormat11());
        assertFalse(ax.getTimeFormat11IsDefault());
        // An invalid pattern is refused and the previous one stays.
        Gui.enter(format, "qqq");
        assertEquals("yyyy-MM-dd", ax.getTimeFormat11());
        // Enum names map to timeUnit_values entries: Months to index 5, Years to index 6.
        type(f(p, "unitCombo"), "Months");
        assertEquals(JCAxis.timeUnit_values[5], ax.getTimeUnit());
        type(f(p, "unitCombo"), "Years");
        assertEquals(JCAxis.timeUnit_values[6], ax.getTimeUnit());
    }

    @Test public void timeLabelPageRefusesUnparseablePatternAndRestoresDefault() throws Exception {
        JCAxis ax = new JCAxis();
        String dflt = ax.getTimeFormat11();
        TimeLabelPage p = page(new TimeLabelPage(), ax);
        JFieldEditor format = f(p, "formatField");
        JBooleanEditor isDefault = f(p, "formatIsDefault");
        // The reset-to-default box stays disabled while the axis uses its default pattern.
        assertFalse(isDefault.isEnabled());
        // This pattern is rejected, so the axis keeps its default and the field shows the default
        // text again.
        Gui.enter(format, "yyyy'0'");
        assertTrue(ax.getTimeFormat11IsDefault());
        assertEquals(dflt, format.textField.getText());
        // A valid custom pattern enables the box; clicking it restores the default text and
        // disables the box once more.
        Gui.enter(format, "HH:mm:ss");
        assertTrue(isDefault.isEnabled());
        isDefault.doClick();
        assertTrue(ax.getTimeFormat11IsDefault());
        assertEquals(dflt, format.textField.getText());
        assertFalse(isDefault.isEnabled());
    }

    @Test public void valueLabelPageAppliesAndRemovesLabels() throws Exception {
        JCAxis ax = new JCAxis();
        // Value labels are editable under this annotation method; a fresh axis, bound at the end,
        // disables the table and its buttons.
        ax.setAnnotationMethod(1);
        ValueLabelPage p = page(new ValueLabelPage(), ax);
        JCustomTable t = f(p, "valueLabelList");
        click(p, "addRow");
        int row = t.getRowCount() - 1;
        t.setValueAt("2.5", row, 0);
        t.setValueAt("Two", row, 1);
        // Row 0 gets the value x, which is not a number, so apply keeps only the added row: one
        // label with value 2.5 and text Two.
        t.setValueAt("x", 0, 0);
        t.setValueAt("Bad", 0, 1);
        click(p, "applyButton");
        assertEquals(1, count(ax));
        assertEquals(2.5, ax.getValueLabels()[0].getValue(), 0);
        assertEquals("Two", ax.getValueLabels()[0].getText());
        // Removing the selected first row deletes the one applied label from the axis at once,
        // with no further apply.
        t.setRowSelectionInterval(0, 0);
        click(p, "removeRow");
        assertEquals(0, count(ax));
        // a row added before apply keeps the typed rows; of two labels of one value, the selected goes
        t.setValueAt("1", 0, 0);
        t.setValueAt("A", 0, 1);
        click(p, "addRow");
        t.setValueAt("1", t.getRowCount() - 1, 0);
        t.setValueAt("B", t.getRowCount() - 1, 1);
        click(p, "applyButton");
        assertEquals(2, count(ax));
        // Both labels share value 1; removing the selected second row leaves only A.
        t.setRowSelectionInterval(1, 1);
        click(p, "removeRow");
        assertEquals(1, count(ax));
        assertEquals("A", ax.getValueLabels()[0].getText());
        p.setObject(new JCAxis());
        assertDisabled(p, "valueLabelList", "applyButton", "addRow", "removeRow");
    }

    @Test public void chartTriggerPageAppliesCheckedRowsOnly() throws Exception {
        JCChart chart = new JCChart();
        // The existing trigger, alt with action 2, shows as the checked box in column 2 of row 4.
        chart.setTrigger(0, new EventTrigger(Event.ALT_MASK, 2));
        ChartTriggerPage p = page(new ChartTriggerPage(), chart);
        JCustomTable t = f(p, "triggerList");
        assertEquals(Boolean.TRUE, t.getValueAt(4, 2));
        // After this box is unchecked, rows 1 and 3 are checked, and row 2 gets an action without
        // a check, apply leaves exactly one trigger, with shift modifiers and action 1.
        t.setValueAt(false, 4, 2);
        t.setValueAt("Zoom", 1, 0);
        t.setValueAt(true, 1, 2);
        t.setValueAt("Rotate", 2, 0);
        t.setValueAt(true, 3, 2);
        // Runs the renderer over the action and check columns, 0 and 2, of every row, as painting
        // would, before apply reads the table.
        for (int r = 0; r < t.getRowCount(); r++)
            for (int c = 0; c < 3; c += 2)
                t.prepareRenderer(t.getCellRenderer(r, c), r, c);
        click(p, "applyButton");
        List<EventTrigger> on = new ArrayList<>();
        // Cleared triggers may remain as null slots, so only non-null entries are collected.
        for (int i = 0; i < chart.getNumTriggers(); i++)
            if (chart.getTrigger(i) != null)
                on.add(chart.getTrigger(i));
        assertEquals(1, on.size());
        assertEquals(Event.SHIFT_MASK, on.get(0).getModifiers());
        assertEquals(1, on.get(0).getAction());
    }

    @Test public void saveDialogSavesParamsAndSerializedAndReportsErrors() throws Exception {
        JCChart chart = new JCChart();
        chart.setBorderWidth(3);
        chart.getChartArea().setDepth(12);
        JSaveDialog p = page(new JSaveDialog(), chart);
        Gui.show(p);
        JFileNameEditor fs = f(p, "fileSelector");
        File dir = Files.createTempDirectory("m2").toFile();
        File html = new File(dir, "c.html"), ser = new File(dir, "c.ser");
        dir.deleteOnExit();
        html.deleteOnExit();
        ser.deleteOnExit();
        // With the serial box off, saving writes one PARAM line per property: borderWidth=3
        // becomes <PARAM NAME="JCChart.borderWidth" VALUE="3">, and the file must hold exactly
        // these eight lines in this order.
        fs.nameField.textField.setText(html.getPath());
        fs.saveButton.doClick();
        List<String> exp = new ArrayList<>();
        for (String kv : ("borderType=0 borderWidth=3 background=#ffffff foreground=#000000 chartArea.depth=12"
                          + " chartArea.elevation=0 chartArea.rotation=0 data0.chartType=0").split(" "))
            exp.add("<PARAM NAME=\"JCChart." + kv.replace("=", "\" VALUE=\"") + "\">");
        assertEquals(exp, Files.readAllLines(html.toPath()));

        // Checking the serial box switches saving to Java serialization of the chart, which is
        // read back to check two edited values.
        click(p, "serialCheck");
        fs.nameField.textField.setText(ser.getPath());
        fs.saveButton.doClick();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(ser))) {
            JCChart back = (JCChart)in.readObject();
            assertEquals(3, back.getBorderWidth());
            assertEquals(12, back.getChartArea().getDepth());
        }

        // A path under a directory that does not exist makes the save fail, and the failure is
        // reported in an option pane dialog.
        fs.nameField.textField.setText(new File(dir, "none/c.ser").getPath());
        fs.saveButton.doClick();
        Gui.waitForWindow(JOptionPane.class, List.of());

        // a preview of another chart replaces the one shown
        p.showPreview();
        p.setObject(new JCChart());
        p.showPreview();
        assertEquals(1, Gui.all(p, JCChart.class).size());
    }
}
