package com.evnorex.searchengine.util.mindmanager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Turns a MindManager map (.mmap, a zip holding Document.xml) into text: the plain text of each
 * topic on a line.
 */
public class MindManagerFilter {

    private static final String DOCUMENT = "Document.xml";

    public boolean accept(File file) {
        return file != null && file.isFile() && file.getName().toLowerCase().endsWith(".mmap");
    }

    /** Writes the text of the map to out; false when the map cannot be read. */
    public boolean convert(File in, File out) {
        final StringBuffer text = new StringBuffer();
        ZipFile zip = null;
        try {
            zip = new ZipFile(in);
            ZipEntry entry = zip.getEntry(DOCUMENT);
            if (entry == null) {
                return false;
            }
            InputStream xml = zip.getInputStream(entry);
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.newSAXParser().parse(xml, new DefaultHandler() {
                public void startElement(String uri, String local, String qName, Attributes atts) {
                    if ("Text".equals(local)) {
                        String t = atts.getValue("PlainText");
                        if (t != null) {
                            text.append(t).append('\n');
                        }
                    }
                }
            });
            Writer w = new OutputStreamWriter(new FileOutputStream(out), "UTF-8");
            try {
                w.write(text.toString());
            } finally {
                w.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception e) {
                    // nothing more to do
                }
            }
        }
    }
}
