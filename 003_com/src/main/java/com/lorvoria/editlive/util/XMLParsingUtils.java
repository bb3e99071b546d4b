package com.lorvoria.editlive.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import com.lorvoria.tidy.Tidy;
import org.xml.sax.InputSource;

/**
 * Reads XML text into a DOM, and makes the HTML cleaner the editor's operations use.
 */
public class XMLParsingUtils {

    private XMLParsingUtils() {
    }

    public static Document parseXML(String xml) {
        return parseXML(xml, null);
    }

    /**
     * @return the DOM of the XML text, or null when the text cannot be parsed; the encoding, if
     *         given, is the one the text declares
     */
    public static Document parseXML(String xml, String encoding) {
      try {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        factory.setValidating(false);
        factory.setExpandEntityReferences(false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        InputSource source = new InputSource(new StringReader(xml));
        if (encoding != null) {
            source.setEncoding(encoding);
        }
        return builder.parse(source);
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      }
    }

    /** @return a quiet HTML cleaner that writes XHTML and no warnings */
    public static Tidy createTidy() {
        Tidy tidy = new Tidy();
        tidy.setQuiet(true);
        tidy.setShowWarnings(false);
        tidy.setXHTML(true);
        return tidy;
    }
}
