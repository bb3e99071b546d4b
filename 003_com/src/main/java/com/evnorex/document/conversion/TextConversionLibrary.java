package com.evnorex.document.conversion;

import com.evnorex.documenttoolkit.converter.Doc2TxtConverter;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

/**
 * The text conversion library (the document filter) as the search engine and the document
 * toolkit use it.
 */
public class TextConversionLibrary extends Doc2TxtConverter {

    public TextConversionLibrary(Properties properties) throws Exception {
        super(properties);
    }

    /** True when the document filter could be loaded. */
    public boolean isAvailable() {
        return hasVerityInitialized();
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
