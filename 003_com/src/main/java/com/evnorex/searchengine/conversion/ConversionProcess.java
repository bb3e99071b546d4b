package com.evnorex.searchengine.conversion;

/**
 * A document converter that runs beside the program and converts one file at a time.
 */
public interface ConversionProcess {

    void start();

    void stop();

    /** "txt" or "html": the format the next conversions produce. */
    void setOutputFormat(String format);

    /** Converts the file in into the file out; 0 when the conversion was completed. */
    int convert(String in, String out);
}
