/*
 * Runs the example host program end to end. It writes a three-column table to a temporary
 * directory, compiles example/CustomizerHost.java there against the test class path, and invokes
 * its main with the table file. It then finds the customizer window and checks that the data
 * binding page lists the table's columns, and that the bound view holds its series, values and
 * point labels.
 */
package jclass.chart.customizer.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JList;

import org.junit.After;
import org.junit.Test;

import jclass.chart.ChartDataView;

/** The README's example, compiled and run as the single-file launcher would run it. */
public class ExampleTest {

    @After public void tearDown() { Gui.disposeAll(); }

    @Test public void exampleOpensTheCustomizerOnTheBoundTable() throws Exception {
        File dir = Files.createTempDirectory("example").toFile();
        File table = new File(dir, "table.txt");
        Files.writeString(table.toPath(), "month sales costs\nJan 10 7\nFeb 12 8\n");
        // The source path is relative, so the test must run from the project root; a return of
        // zero means the compile succeeded.
        assertEquals(0, javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-d", dir.getPath(), "-cp", System.getProperty("java.class.path"), "example/CustomizerHost.java"));
        try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.toURI().toURL()}, getClass().getClassLoader())) {
            // The cast to Object stops the array being spread as varargs, so main gets one
            // String[] holding the table path.
            loader.loadClass("CustomizerHost").getMethod("main", String[].class)
                    .invoke(null, (Object)new String[] {table.getPath()});
            ChartCustomizer customizer = Gui.all(Gui.waitForWindow(ChartCustomizer.class, List.of()), ChartCustomizer.class).get(0);
            DataBindingTabs binding = Gui.all(customizer, DataBindingTabs.class).get(0);
            customizer.tabManager.setSelectedComponent(binding);
            binding.tabManager.setSelectedIndex(1);
            Gui.flush();
            JList<?> columns = Gui.all(binding, JList.class).get(0);
            assertEquals(3, columns.getModel().getSize());
            assertEquals("costs", columns.getModel().getElementAt(2));
            ChartDataView view = (ChartDataView)binding.getObject();
            assertEquals(2, view.getNumSeries());
            assertEquals(12.0, view.getDataSource().getRow(1)[1], 0);
            assertEquals("Feb", view.getPointLabels()[1]);
        }
    }
}
