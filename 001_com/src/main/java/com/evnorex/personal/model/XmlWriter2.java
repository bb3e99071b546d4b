package com.evnorex.personal.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes XML as one element per value through a SAX content handler, and reads and writes
 * such values in a DOM document for the settings files that extend it.
 */
public class XmlWriter2 {

    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    private static final AttributesImpl NO_ATTRIBUTES = new AttributesImpl();

    protected ContentHandler handler;

    public XmlWriter2(ContentHandler handler) {
        this.handler = handler;
    }

    public void start(String name) throws SAXException {
        handler.startElement("", name, name, NO_ATTRIBUTES);
    }

    public void end(String name) throws SAXException {
        handler.endElement("", name, name);
    }

    /** Writes an element holding the text; a null value writes nothing. */
    public void element(String name, String value) throws SAXException {
        if (value == null)
            return;
        start(name);
        char[] chars = value.toCharArray();
        handler.characters(chars, 0, chars.length);
        end(name);
    }

    public void element(String name, Date value) throws SAXException {
        if (value != null)
            element(name, format(value));
    }

    public void element(String name, int value) throws SAXException {
        element(name, String.valueOf(value));
    }

    public void element(String name, long value) throws SAXException {
        element(name, String.valueOf(value));
    }

    public void element(String name, boolean value) throws SAXException {
        element(name, String.valueOf(value));
    }

    public void element(String name, Object value) throws SAXException {
        if (value instanceof Date)
            element(name, (Date) value);
        else if (value != null)
            element(name, value.toString());
    }

    public static String format(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_PATTERN).format(date);
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    /** Reads a date written by format; null if the text is no such date. */
    public static Date parseDate(String text) {
        if (text == null)
            return null;
        try {
            return new SimpleDateFormat(DATE_PATTERN).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    protected static String readText(Element e) {
        String text = e.getTextContent();
        return text == null ? "" : text.trim();
    }

    protected static boolean readBoolean(Element e) {
        return Boolean.valueOf(readText(e)).booleanValue();
    }

    protected static int readInt(Element e) {
        return Integer.parseInt(readText(e));
    }

    protected static long readLong(Element e) {
        return Long.parseLong(readText(e));
    }

    protected static Element createStringElement(Document doc, String name, String value) {
        Element e = doc.createElementNS(null, name);
        e.appendChild(doc.createTextNode(value == null ? "" : value));
        return e;
    }

    protected static Element createIntElement(Document doc, String name, int value) {
        return createStringElement(doc, name, String.valueOf(value));
    }

    protected static Element createLongElement(Document doc, String name, long value) {
        return createStringElement(doc, name, String.valueOf(value));
    }
}
