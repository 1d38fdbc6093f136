import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import jclass.chart.ChartDataView;
import jclass.chart.JCChart;
import jclass.chart.customizer.swing.ChartCustomizer;
import jclass.chart.db.DataBoundSource;

/**
 * Does a host's part: reads a table from the text file named on the command line (first line the
 * column names, then whitespace-separated rows), binds the first data view of a new chart to it
 * (point labels from the first column, series from the others) and shows the customizer on it.
 * <pre>java -cp target/classes example/CustomizerHost.java table.txt</pre>
 */
public class CustomizerHost {

    public static void main(String[] args) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(args[0]));
        DefaultTableModel table = new DefaultTableModel(lines.get(0).trim().split("\\s+"), 0);
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isBlank())
                table.addRow(line.trim().split("\\s+"));
        }

        DataBoundSource source = new DataBoundSource(table);
        String[] columns = source.getSeriesColumns();
        source.setPointLabelsColumn(columns[0]);
        source.setSeriesColumns(Arrays.copyOfRange(columns, 1, columns.length));
        JCChart chart = new JCChart();
        ChartDataView view = chart.getDataView(0);
        view.setDataSource(source);
        view.setPointLabels(source.getPointLabels());

        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame(ChartCustomizer.getPageTitle());
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            ChartCustomizer customizer = new ChartCustomizer();
            customizer.init();
            customizer.setObject(chart);
            frame.getContentPane().add(customizer);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
