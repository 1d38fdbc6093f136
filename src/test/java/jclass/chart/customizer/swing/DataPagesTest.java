/*
 * JUnit tests of the data pages: loading and saving view data through the file selector of
 * DataBindingTabs, applying a table binding through DataBoundSourcePage, the trees of
 * ChartDataList and DataStyleList, and rejection of malformed text by the two stream readers.
 * Helpers write temporary data files, build a four-row table wrapped in a DataBoundSource, and
 * drive a JFileNameEditor by setting its text and clicking one of its buttons. Each test ends with
 * Gui.disposeAll.
 */
package jclass.chart.customizer.swing;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Test;

import jclass.chart.ChartDataView;
import jclass.chart.Chartable;
import jclass.chart.InputStreamDataSource;
import jclass.chart.JCChart;
import jclass.chart.db.DataBoundSource;

public class DataPagesTest {

    /**
     * Runs after every test, also after a failing one.
     */
    @After public void tearDown() { Gui.disposeAll(); }

    /**
     * Uses the platform charset; the test strings are plain ASCII, so that choice does not matter.
     */
    private static InputStream in(String s) { return new ByteArrayInputStream(s.getBytes()); }

    /**
     * Files are marked deleteOnExit, so they go away when the test JVM ends.
     */
    private static String write(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        f.deleteOnExit();
        Files.write(f.toPath(), text.getBytes());
        return f.getPath();
    }

    /**
     * With three columns each row is {"r"+i, i+1, 10*(i+1)}, so row 2 is {"r2", 3, 30}; any other
     * column count gets {i, i}, which fits two columns. DataBoundSource starts with every column
     * as a series over rows 0 to 3.
     */
    private static DataBoundSource table(String... cols) {
        DefaultTableModel m = new DefaultTableModel(cols, 0);
        for (int i = 0; i < 4; i++)
            m.addRow(cols.length == 3 ? new Object[] {"r" + i, i + 1, 10 * (i + 1)} : new Object[] {i, i});
        return new DataBoundSource(m);
    }

    /**
     * Puts the path in the editor's text field before clicking, so the button acts on that path.
     */
    private static void click(JFileNameEditor fs, JButton b, String path) {
        fs.nameField.textField.setText(path);
        b.doClick();
    }

    @Test public void dataSourceEditorLoadsAndSavesTheViewData() throws Exception {
        File dir = Files.createTempDirectory("d3").toFile();
        dir.deleteOnExit();
        // "ARRAY 2 3" is followed by three lines of three values: the first line gives x values
        // and the next two give two series, so row 2 is {7, 8, 9}.
        String array = write(dir, "a.dat", "# data\n\nARRAY 2 3\n1 2 3\n4 5 6\n7 8 9\n");
        // In the grid file each line is one point with its x value first; the blank line is
        // skipped, so row 0 is {1, 2} and row 2 is {100, 200}.
        String grid = write(dir, "g.dat", "# grid\n1 10 100\n\n2 20 200\n");
        String bad = write(dir, "b.dat", "hello world\n");
        String saved = write(dir, "s.dat", "");
        JCChart chart = new JCChart();
        DataBindingTabs tabs = new DataBindingTabs();
        tabs.init();
        tabs.setObject(chart);
        JFileNameEditor fs = (JFileNameEditor)Gui.get(tabs.tabManager.getComponentAt(0), "fileSelector");
        ChartDataView view = chart.getDataView(0);

        click(fs, fs.loadButton, array);
        assertEquals(2, view.getNumSeries());
        assertArrayEquals(new double[] {7, 8, 9}, view.getDataSource().getRow(2), 0);

        click(fs, fs.loadButton, grid);
        Chartable g = view.getDataSource();
        assertEquals(2, view.getNumSeries());
        assertArrayEquals(new double[] {1, 2}, g.getRow(0), 0);
        assertArrayEquals(new double[] {100, 200}, g.getRow(2), 0);

        // A file that cannot be read must raise a message dialog and leave the previously loaded
        // source in place.
        click(fs, fs.loadButton, bad);
        Gui.waitForWindow(JOptionPane.class, List.of());
        assertSame(g, view.getDataSource());

        // Saves the grid data, loads different data, then reloads the saved file; every row must
        // match the grid source again.
        click(fs, fs.saveButton, saved);
        click(fs, fs.loadButton, array);
        click(fs, fs.loadButton, saved);
        assertEquals(2, view.getNumSeries());
        for (int i = 0; i < 3; i++)
            assertArrayEquals(g.getRow(i), view.getDataSource().getRow(i), 0);
    }

    @Test public void dataBoundSourcePageAppliesTheBinding() throws Exception {
        ChartDataView view = new ChartDataView();
        DataBoundSource dbs = table("label", "a", "b");
        view.setDataSource(dbs);
        DataBoundSourcePage page = new DataBoundSourcePage();
        page.init();
        page.setObject(view);
        JList<?> list = Gui.all(page, JList.class).get(0);
        JComboBox<?> labels = Gui.all(page, JComboBox.class).get(0);
        List<JTextField> fields = Gui.all(page, JTextField.class);
        JCheckBox all = Gui.all(page, JCheckBox.class).get(0);
        JButton apply = (JButton)Gui.get(Gui.get(page, "comp"), "applyButton");
        // Three columns fill the list; the combo box holds four items, the empty entry plus three
        // names; all three start selected because the source binds every column.
        assertEquals(3, list.getModel().getSize());
        assertEquals("b", list.getModel().getElementAt(2));
        assertEquals(4, labels.getItemCount());
        assertEquals(3, list.getSelectedIndices().length);

        // Picks series a and b, labels from "label", rows 1 to 2, and clears All rows, which
        // starts checked.
        list.setSelectedIndices(new int[] {1, 2});
        labels.setSelectedItem("label");
        fields.get(0).setText("1");
        fields.get(1).setText("2");
        all.doClick();
        apply.doClick();
        assertArrayEquals(new String[] {"a", "b"}, dbs.getSeriesColumns());
        assertFalse(dbs.getAllRows());
        assertEquals(2, view.getNumSeries());
        assertEquals("b", view.getSeries(1).getName());
        // Rows 1 to 2 give x values {1, 2}; column b holds 10*(i+1), so {20, 30}; the labels are
        // r1 and r2.
        assertArrayEquals(new double[] {1, 2}, view.getDataSource().getRow(0), 0);
        assertArrayEquals(new double[] {20, 30}, view.getDataSource().getRow(2), 0);
        assertArrayEquals(new String[] {"r1", "r2"}, view.getPointLabels());

        // Checking All rows again widens the range to rows 0 to 3, so column a gives {1, 2, 3, 4}
        // and four labels.
        all.doClick();
        apply.doClick();
        assertArrayEquals(new double[] {1, 2, 3, 4}, view.getDataSource().getRow(1), 0);
        assertEquals(4, view.getPointLabels().length);

        ChartDataView other = new ChartDataView();
        Chartable src = new InputStreamDataSource(in("ARRAY 1 2\n1 2\n3 4\n"));
        other.setDataSource(src);
        // A view whose source is not a table gets only the empty label entry, so Apply leaves that
        // source and its missing labels as they were.
        page.setObject(other);
        labels.setSelectedItem("label");
        apply.doClick();
        assertSame(src, other.getDataSource());
        assertNull(other.getPointLabels());
    }

    @Test public void chartDataListNamesOneNodePerSeries() throws Exception {
        JCChart chart = new JCChart();
        // The second column has an empty name, so its node must fall back to the bundle label plus
        // the series index.
        chart.getDataView(0).setDataSource(table("a", ""));
        ChartDataList page = new ChartDataList();
        page.init();
        page.setObject(chart);
        OutlineTree tree = (OutlineTree)Gui.get(page, "tree");
        String label = JCustomizerBundle.string("jclass.chart.customizer.swing.Key138");
        assertEquals(2, tree.getRoot().getChildCount());
        assertEquals("a", tree.getRoot().getChildAt(0).toString());
        assertEquals(label + 1, tree.getRoot().getChildAt(1).toString());
        assertTrue(page.title.getText().startsWith("2 "));

        // A single-series array source gives one node named by the bundle label plus index 0, and
        // the title count drops to 1.
        chart.getDataView(0).setDataSource(new InputStreamDataSource(in("ARRAY 1 2\n1 2\n3 4\n")));
        page.setObject(chart);
        assertEquals(1, tree.getRoot().getChildCount());
        assertEquals(label + 0, tree.getRoot().getChildAt(0).toString());
        assertTrue(page.title.getText().startsWith("1 "));
    }

    @Test public void dataStyleListHasOneNodePerStyleAndPieOther() throws Exception {
        // The three columns give three series; type 11 must yield one node more than type 0.
        for (int type : new int[] {0, 11}) {
            JCChart chart = new JCChart(type);
            chart.getDataView(0).setDataSource(table("label", "a", "b"));
            DataStyleList page = new DataStyleList();
            page.init();
            page.setObject(chart);
            assertEquals(type == 11 ? 4 : 3, page.tree.getRoot().getChildCount());
        }
    }

    @Test public void readersRefuseMalformedData() {
        // Each string must throw IOException from the array reader: no ARRAY header, a header
        // without a second count, a short row, a non-number, one row fewer than declared, and
        // empty input.
        for (String s : new String[] {"1 2\n3 4\n", "ARRAY 1\n1\n2\n", "ARRAY 1 3\n1 2\n3 4 5\n",
                "ARRAY 1 2\n1 x\n3 4\n", "ARRAY 2 2\n1 2\n3 4\n", ""})
            assertThrows(s, IOException.class, () -> new InputStreamDataSource(in(s)));
        // The grid reader must refuse rows of unequal length, a non-number, and text with no data
        // lines.
        for (String s : new String[] {"1 2\n3 4 5\n", "1 2\n3 y\n", "# only\n"})
            assertThrows(s, IOException.class, () -> new GridInputStreamDataSource(in(s)));
    }
}
