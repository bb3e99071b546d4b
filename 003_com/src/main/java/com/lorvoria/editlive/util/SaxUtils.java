package com.lorvoria.editlive.util;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Short forms for writing elements to a SAX content handler. The element names are used as local
 * and qualified names, without a namespace.
 */
public class SaxUtils {

    private static final AttributesImpl NO_ATTRIBUTES = new AttributesImpl();

    private SaxUtils() {
    }

    /** Adds a CDATA attribute; a null value adds nothing. */
    public static void addAttribute(AttributesImpl attrs, String name, String value) {
        if (value != null) {
            attrs.addAttribute("", name, name, "CDATA", value);
        }
    }

    public static void startElement(ContentHandler handler, String name, AttributesImpl attrs) throws SAXException {
        handler.startElement("", name, name, attrs == null ? NO_ATTRIBUTES : attrs);
    }

    public static void endElement(ContentHandler handler, String name) throws SAXException {
        handler.endElement("", name, name);
    }

    /** Writes an element with no content. */
    public static void addElement(ContentHandler handler, String name, AttributesImpl attrs) throws SAXException {
        startElement(handler, name, attrs);
        endElement(handler, name);
    }
}
