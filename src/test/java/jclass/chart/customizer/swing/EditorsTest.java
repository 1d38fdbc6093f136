/*
 * JUnit tests across the Swing customizer pages. They check that each listed page's main opens a
 * customizer frame with no uncaught exception and that closing such a frame ends its JVM. They
 * also check that setObject calls and enable toggling never reach propertyChanged while a
 * scroll-bar change does, how spin boxes step, take, refuse and clamp input, what the save dialog
 * names and writes, and what JPropertyPage.getPage and getFramedPage return. The calls list
 * collects the event sources that page overrides record, and tearDown removes the
 * uncaught-exception handler that one test installs.
 */
package jclass.chart.customizer.swing;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicArrowButton;

import org.junit.After;
import org.junit.Test;

import jclass.chart.ChartRegion;
import jclass.chart.JCAxis;
import jclass.chart.JCChart;
import jclass.chart.JCChartArea;
import jclass.chart.JCTitle;

public class EditorsTest {

    /**
     * Simple class names in this package; each must have a static main taking String[].
     */
    static final String[] PAGES = {"ChartCustomizer", "ChartAreaTabs", "ChartTypeTabs", "DataBindingTabs",
        "ChartAreaGeneralPage", "View3DPage", "ChartBorderPage", "ChartColorPage", "BarChartPage",
        "CandleChartPage", "TitleGeneralPage", "TimeLabelPage", "ValueLabelPage", "ChartTriggerPage",
        "JSaveDialog", "ChartAboutPage", "DataSourceEditor", "DataBoundSourcePage", "ChartAxisList",
        "ChartDataList", "DataStyleList", "ChartDataViewDialog"};

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    List<Object> calls = new ArrayList<>();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        Gui.disposeAll();
    }

    /**
     * Calls main by reflection, then polls up to 100 times, 100 ms apart, flushing events each
     * time, for a showing JCustomizerCustomFrame; gives null if none shows in about ten seconds.
     */
    static JFrame openMain(String page) throws Exception {
        Class.forName("jclass.chart.customizer.swing." + page).getMethod("main", String[].class)
            .invoke(null, (Object)new String[0]);
        for (int i = 0; i < 100; i++) {
            Gui.flush();
            for (Window w : Window.getWindows())
                if (w instanceof JCustomizerCustomFrame && w.isShowing())
                    return (JFrame)w;
            Thread.sleep(100);
        }
        return null;
    }

    /** Child JVM of everyMainOpensAWindowAndClosingItEnds: closing the page's window must exit with 0. */
    public static void main(String[] a) throws Exception {
        // Entry point of the child process that the window-closing test starts.
        JFrame f = openMain(a[0]);
        // Sends the close request through the event queue, as a click on the window's close box
        // would.
        SwingUtilities.invokeLater(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
        // If closing ends the JVM, that exit happens during this sleep; otherwise the process
        // exits with 3, which the parent treats as a failure.
        Thread.sleep(5000);
        System.exit(3);
    }

    @Test
    public void everyMainOpensAWindowAndClosingItEnds() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Exceptions thrown on any thread, the event thread included, land in errors, so a page
        // whose main fails asynchronously still fails the test with its name as the message.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> errors.add(e));
        for (String page : PAGES) {
            JFrame f = openMain(page);
            assertNotNull(page, f);
            // Each frame is disposed before the next page opens, so openMain cannot return an
            // earlier page's frame.
            f.dispose();
            Gui.flush();
            assertEquals(page, "[]", errors.toString());
        }
        // Starts a separate JVM with the same Java home and classpath, because a page that exits
        // on close would end the test JVM; it must finish within 30 seconds with status 0.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), EditorsTest.class.getName(), "BarChartPage")
            .inheritIO().start();
        assertTrue(p.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
    }

    static JSpinBox spin(Object page, String editor) throws Exception {
        // Reaches the JSpinBox held in the "spin" member of the page's named editor.
        return (JSpinBox)Gui.get(Gui.get(page, editor), "spin");
    }

    @Test
    public void onlyUserChangesReachThePage() throws Exception {
        // Each anonymous subclass records the source before passing the call on, so calls lists
        // every propertyChanged that reaches a page.
        JPropertyPage[] pages = {
            new BarChartPage() { public void propertyChanged(Object s, Object v) { calls.add(s); super.propertyChanged(s, v); } },
            new CandleChartPage() { public void propertyChanged(Object s, Object v) { calls.add(s); super.propertyChanged(s, v); } },
            new ChartBorderPage() { public void propertyChanged(Object s, Object v) { calls.add(s); super.propertyChanged(s, v); } },
            new TitleGeneralPage() { public void propertyChanged(Object s, Object v) { calls.add(s); super.propertyChanged(s, v); } },
            new ChartColorPage() { public void propertyChanged(Object s, Object v) { calls.add(s); super.propertyChanged(s, v); } },
            new TimeLabelPage() { public void propertyChanged(Object s, Object v) { calls.add(s); super.propertyChanged(s, v); } }};
        // bar and chart hold values that differ from the defaults, so loading them moves the
        // controls; any change a control reported back would show up in calls.
        JCChart bar = new JCChart(9), chart = new JCChart();
        bar.getDataView(0).getBarChartFormat().setClusterWidth(30);
        bar.getDataView(0).getBarChartFormat().setClusterOverlap(-20);
        chart.setBorderType(3);
        chart.setBorderWidth(4);
        chart.setBackground(Color.red);
        chart.setForeground(Color.blue);
        JCTitle title = new JCTitle();
        title.setAdjust(2);
        title.getLabel().setFont(new Font("Serif", Font.BOLD, 20));
        JCAxis axis = new JCAxis();
        axis.setTimeUnit(JCAxis.timeUnit_values[1]);
        Object[][] objects = {{new JCChart(9), new JCChart(7), bar}, {new JCChart(7), new JCChart(9), new JCChart(7)},
            {new JCChart(), chart}, {new JCTitle(), title}, {new JCChart(), chart}, {new JCAxis(), axis}};
        for (int i = 0; i < pages.length; i++) {
            pages[i].init();
            pages[i].setObject(objects[i][0]);
        }
        // The first setObject of each page is excluded; only the later loads and the enable
        // toggling are checked.
        calls.clear();
        for (int i = 0; i < pages.length; i++) {
            for (int j = 1; j < objects[i].length; j++)
                pages[i].setObject(objects[i][j]);
            for (JComponent c : Gui.all(pages[i], JComponent.class)) {
                c.setEnabled(false);
                c.setEnabled(true);
            }
        }
        Gui.flush();
        assertEquals("[]", calls.toString());
        // A value set on the scroll bar must produce exactly one call, with the editor as source,
        // and write 50 into bar, the last object loaded into that page.
        spin(pages[0], "clusterWidthField").getScrollBar().setValue(50);
        assertEquals(List.of(Gui.get(pages[0], "clusterWidthField")), calls);
        assertEquals(50, bar.getDataView(0).getBarChartFormat().getClusterWidth());
    }

    /**
     * Sends a press and release to the arrow button facing the given direction on the event
     * thread, then flushes so the step has landed.
     */
    static void press(JSpinBox spin, int direction) throws Exception {
        for (BasicArrowButton b : Gui.all(spin.getScrollBar(), BasicArrowButton.class))
            if (b.getDirection() == direction)
                SwingUtilities.invokeAndWait(() -> {
                    for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
                        b.dispatchEvent(new MouseEvent(b, id, System.currentTimeMillis(),
                            InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
                });
        Gui.flush();
    }

    /**
     * Sets the text and posts an action event, as pressing Enter in the field would.
     */
    static void type(JSpinBox spin, String text) {
        spin.getTextField().setText(text);
        spin.getTextField().postActionEvent();
    }

    @Test
    public void spinBoxStepsTakesRefusesAndClamps() throws Exception {
        View3DPage view = new View3DPage();
        view.init();
        JCChartArea area = new JCChartArea();
        area.setElevation(10);
        view.setObject(area);
        ChartBorderPage border = new ChartBorderPage();
        border.init();
        JCChart chart = new JCChart();
        border.setObject(chart);
        Gui.show(view);
        Gui.show(border);
        JSpinBox el = spin(view, "elevationField"), type = spin(border, "borderTypeEditor");
        // Elevation starts at 10: up gives 11, down gives 10, and typing 20 sets it.
        press(el, SwingConstants.NORTH);
        assertEquals(11, area.getElevation());
        press(el, SwingConstants.SOUTH);
        assertEquals(10, area.getElevation());
        type(el, "20");
        assertEquals(20, area.getElevation());
        // Text that is not a number is refused and the field shows the last good value, 20.
        type(el, "x");
        assertEquals("20", el.getTextField().getText());
        // Out-of-range input is clamped to 45 or -45, and both the field and the model show the
        // clamped value.
        type(el, "99");
        assertEquals(45, area.getElevation());
        assertEquals("45", el.getTextField().getText());
        type(el, "-99");
        assertEquals(-45, area.getElevation());
        assertEquals("-45", el.getTextField().getText());
        assertEquals(-45, ((JIntegerEditor)Gui.get(view, "elevationField")).getValue());
        // A bare spin box clamps setIntValue the same way: 20 with maximum 10 gives 10.
        JSpinBox bare = new JSpinBox();
        bare.setMaximum(10);
        bare.setIntValue(20);
        assertEquals(10, bare.getIntValue());

        // The border-type spin box steps through border_values and shows the matching
        // border_strings entry.
        press(type, SwingConstants.NORTH);
        assertEquals(ChartRegion.border_values[1], chart.getBorderType());
        assertEquals(ChartRegion.border_strings[1], type.getTextField().getText());
        type(type, ChartRegion.border_strings[4]);
        assertEquals(ChartRegion.border_values[4], chart.getBorderType());
        // A name that is not in border_strings is refused and the field returns to the current
        // name.
        type(type, "Wavy");
        assertEquals(ChartRegion.border_strings[4], type.getTextField().getText());
        assertEquals(ChartRegion.border_values[4], chart.getBorderType());
    }

    @Test
    public void saveDialogTypesAndChosenFolder() throws Exception {
        JSaveDialog save = new JSaveDialog();
        save.init();
        save.setObject(new JCChart());
        Gui.show(save);
        JBooleanEditor serial = (JBooleanEditor)Gui.get(save, "serialCheck");
        JFileNameEditor files = (JFileNameEditor)Gui.get(save, "fileSelector");
        ((JBooleanEditor)Gui.get(save, "paramCheck")).doClick();
        assertEquals("*.html", files.nameField.textField.getText());
        serial.doClick();
        assertEquals("*.ser", files.nameField.textField.getText());

        File dir = Files.createTempDirectory("e4").toFile(), out = new File(dir, "c.ser");
        JButton browse = Gui.all(files, JButton.class).stream()
            .filter(b -> b.getText().equals("Browse...")).findFirst().get();
        // Clicked later on the event thread, so this thread can go on to find the chooser window
        // while it is open.
        SwingUtilities.invokeLater(() -> browse.doClick());
        JFileChooser ch = Gui.all(Gui.waitForWindow(JFileChooser.class, List.of()), JFileChooser.class).get(0);
        // Choosing and approving run on the event thread; the editor then shows only the file
        // name, c.ser.
        SwingUtilities.invokeAndWait(() -> {
            ch.setSelectedFile(out);
            ch.approveSelection();
        });
        Gui.flush();
        assertEquals("c.ser", files.getFile());
        files.saveButton.doClick();
        // Saving in serial mode must write a JCChart that ObjectInputStream can read back.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(out))) {
            assertTrue(in.readObject() instanceof JCChart);
        }
    }

    @Test
    public void saveParamsOnEnterAndShowSaveErrors() throws Exception {
        JSaveDialog save = new JSaveDialog();
        save.init();
        save.setObject(new JCChart());
        Gui.show(save);
        JFileNameEditor files = (JFileNameEditor)Gui.get(save, "fileSelector");
        File out = new File(Files.createTempDirectory("e4").toFile(), "c.html");
        // Pressing Enter with a path saves HTML containing a PARAM tag for the border type.
        Gui.enter(files.nameField, out.getPath());
        assertTrue(Files.readString(out.toPath()).contains("<PARAM NAME=\"JCChart.borderType\" VALUE=\"0\">"));
        ((JBooleanEditor)Gui.get(save, "serialCheck")).doClick();
        // In serial mode an object that is not a chart cannot be saved, and the page must show a
        // message dialog.
        save.setObject(new Object());
        Gui.enter(files.nameField, new File(out.getParent(), "x.ser").getPath());
        Gui.waitForWindow(JOptionPane.class, List.of());
    }

    @Test
    public void getPageAndFramedPage() throws Exception {
        // A known page name gives that class; JSpinBox, which is not a page, gives a
        // DefaultPropertyPage; an unknown name gives a page whose first label shows the name.
        assertTrue(JPropertyPage.getPage("BarChartPage") instanceof BarChartPage);
        assertTrue(JPropertyPage.getPage("JSpinBox") instanceof DefaultPropertyPage);
        JPropertyPage page = JPropertyPage.getPage("NoSuchPage");
        page.init();
        assertEquals("NoSuchPage", Gui.all(page, JLabel.class).get(0).getText());

        // TitleGeneralPage is framed in a ChartCustomizerFrame with one menu, while ChartAxisList
        // gets a frame with an empty menu bar.
        JFrame f = (JFrame)JPropertyPage.getFrame(page.getFramedPage("TitleGeneralPage"));
        assertTrue(f instanceof ChartCustomizerFrame && f.isShowing());
        assertEquals(1, f.getJMenuBar().getMenuCount());
        JPropertyPage list = page.getFramedPage("ChartAxisList");
        assertTrue(list instanceof ChartAxisList);
        assertEquals(0, ((JFrame)JPropertyPage.getFrame(list)).getJMenuBar().getMenuCount());
    }
}
