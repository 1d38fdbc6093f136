package jclass.chart;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Chart data read from a stream in the ARRAY format: blank lines and lines starting with
 * <code>#</code> are skipped; the first other line is <code>ARRAY &lt;series&gt; &lt;points&gt;</code>,
 * followed by a line of x values and a line of y values for each series.
 */
public class InputStreamDataSource implements Chartable, Serializable {

    /** Row 0 the x values, row i+1 the values of series i. */
    protected double[][] data;

    /** For a subclass that reads another format into data. */
    protected InputStreamDataSource() {
    }

    /**
     * Reads the whole stream and closes it.
     * @exception IOException when the stream cannot be read or is not ARRAY data.
     */
    public InputStreamDataSource(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        try {
            String[] header = split(nextLine(reader));
            if (header.length != 3 || !header[0].equals("ARRAY")) {
                throw new IOException("ARRAY header expected");
            }
            int series = toInt(header[1]);
            int points = toInt(header[2]);
            if (series < 0 || points < 0) {
                throw new IOException("Bad ARRAY header");
            }
            data = new double[series + 1][];
            for (int i = 0; i < data.length; i++) {
                String[] values = split(nextLine(reader));
                if (values.length != points) {
                    throw new IOException("Expected " + points + " values, found " + values.length);
                }
                data[i] = new double[points];
                for (int j = 0; j < points; j++) {
                    data[i][j] = toDouble(values[j]);
                }
            }
        }
        finally {
            reader.close();
        }
    }

    /** The next line that is neither blank nor a comment. */
    private static String nextLine(BufferedReader reader) throws IOException {
        String line;
        while ((line = reader.readLine()) != null) {
            String s = line.trim();
            if (s.length() > 0 && !s.startsWith("#")) {
                return s;
            }
        }
        throw new IOException("Unexpected end of data");
    }

    private static String[] split(String line) {
        StringTokenizer st = new StringTokenizer(line);
        String[] result = new String[st.countTokens()];
        for (int i = 0; i < result.length; i++) {
            result[i] = st.nextToken();
        }
        return result;
    }

    private static int toInt(String s) throws IOException {
        try {
            return Integer.parseInt(s);
        }
        catch (NumberFormatException e) {
            throw new IOException(e.toString());
        }
    }

    /** The number in s; IOException when it does not parse. */
    protected static double toDouble(String s) throws IOException {
        try {
            return Double.parseDouble(s);
        }
        catch (NumberFormatException e) {
            throw new IOException(e.toString());
        }
    }

    public String getName() {
        return "InputStreamDataSource";
    }

    public int getNumRows() {
        return data.length;
    }

    public double[] getRow(int i) {
        return data[i];
    }

    /** Always null: the format carries no series names. */
    public String getSeriesName(int series) {
        return null;
    }

    /** Always null: the format carries no point labels. */
    public String[] getPointLabels() {
        return null;
    }
}
