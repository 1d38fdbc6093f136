package jclass.chart.customizer.swing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.chart.InputStreamDataSource;

/**
 * Chart data read from a stream in the grid format: one point a line, <code>x y1 y2 ...</code>,
 * every line with the same count. Blank lines and lines starting with <code>#</code> are skipped.
 */
public class GridInputStreamDataSource extends InputStreamDataSource {

    /**
     * Reads the whole stream and closes it.
     * @exception IOException when the stream cannot be read or is not grid data.
     */
    public GridInputStreamDataSource(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        Vector points = new Vector();
        int count = -1;
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                StringTokenizer st = new StringTokenizer(line);
                if (count == -1) {
                    count = st.countTokens();
                }
                else if (st.countTokens() != count) {
                    throw new IOException("Expected " + count + " values, found " + st.countTokens());
                }
                double[] point = new double[count];
                for (int i = 0; i < count; i++) {
                    point[i] = toDouble(st.nextToken());
                }
                points.addElement(point);
            }
        }
        finally {
            reader.close();
        }
        if (count == -1) {
            throw new IOException("No data");
        }
        data = new double[count][points.size()];
        for (int j = 0; j < points.size(); j++) {
            double[] point = (double[])points.elementAt(j);
            for (int i = 0; i < count; i++) {
                data[i][j] = point[i];
            }
        }
    }

    public String getName() {
        return "GridInputStreamDataSource";
    }
}
