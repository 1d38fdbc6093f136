package jclass.chart;

import java.io.Serializable;

/**
 * One series of a data view, known by its name.
 */
public class ChartDataViewSeries implements Serializable {

    private String name;

    public ChartDataViewSeries(String name) {
        this.name = name;
    }

    /** The series name, or null when the source gives none. */
    public String getName() { return name; }
}
