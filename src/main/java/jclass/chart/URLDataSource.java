package jclass.chart;

import java.io.IOException;
import java.net.URL;

/**
 * Chart data in the ARRAY format, read from a file relative to a base URL.
 */
public class URLDataSource extends InputStreamDataSource {

    private String file;

    /**
     * Reads the ARRAY data at <code>new URL(base, file)</code>.
     * @exception IOException when the URL cannot be read or is not ARRAY data.
     */
    public URLDataSource(URL base, String file) throws IOException {
        super(new URL(base, file).openStream());
        this.file = file;
    }

    /** The file name given to the constructor. */
    public String getName() {
        return file;
    }
}
