package com.evnorex.searchengine.util.freemind;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Turns a FreeMind map (.mm) into text: the text of each node on a line, indented by its depth.
 */
public class FreeMindFilter {

    public boolean accept(File file) {
        return file != null && file.isFile() && file.getName().toLowerCase().endsWith(".mm");
    }

    /** Writes the text of the map to out; false when the map cannot be read. */
    public boolean convert(File in, File out) {
        final StringBuffer text = new StringBuffer();
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                private int depth = 0;

                public void startElement(String uri, String local, String qName, Attributes atts) {
                    if ("node".equalsIgnoreCase(qName)) {
                        String t = atts.getValue("TEXT");
                        if (t != null) {
                            for (int i = 0; i < depth; i++) {
                                text.append("  ");
                            }
                            text.append(t).append('\n');
                        }
                        depth++;
                    }
                }

                public void endElement(String uri, String local, String qName) {
                    if ("node".equalsIgnoreCase(qName)) {
                        depth--;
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
        }
    }
}
