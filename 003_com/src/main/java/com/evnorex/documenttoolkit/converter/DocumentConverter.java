package com.evnorex.documenttoolkit.converter;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

/**
 * A converter of documents to another format (text, HTML), set up by properties.
 */
public interface DocumentConverter {

    void updateProperties(Properties properties) throws Exception;

    /** Converts the file into outputPath (null: the folder the properties name). */
    File convert(File docFile, String outputPath) throws Exception;

    /** Converts the stream into the named file in outputPath (null: the folder the properties name). */
    File convert(InputStream inputStream, String outputFileName, String outputPath) throws Exception;

    /** Converts the file into the folder the properties name. */
    void convert(File docFile) throws Exception;

    void setConversionTimeout(long timeout) throws Exception;
}
