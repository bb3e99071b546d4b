package com.evnorex.document.conversion;

import com.evnorex.documenttoolkit.converter.Doc2HTMLConverter;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

/**
 * The HTML conversion library (the HTML exporter) as the search engine and the document toolkit
 * use it.
 */
public class HtmlConversionLibrary extends Doc2HTMLConverter {

    public HtmlConversionLibrary(Properties properties) throws Exception {
        super(properties);
    }

    public void setProperties(Properties properties) throws Exception {
        updateProperties(properties);
    }

    public File convertFile(File docFile, String outputPath) throws Exception {
        return convert(docFile, outputPath);
    }

    public File convertStream(InputStream in, String outputFileName, String outputPath) throws Exception {
        return convert(in, outputFileName, outputPath);
    }
}
