package com.evnorex.documenttoolkit.converter;

/**
 * Base of the converters that write into one destination folder.
 */
public abstract class DocConverterImpl {

    protected String destination_folder;

    protected DocConverterImpl(String folder) {
        destination_folder = folder;
    }

    public String getDestination() {
        return destination_folder;
    }

    public void setDestination(String folder) {
        destination_folder = folder;
    }
}
