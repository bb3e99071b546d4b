package com.evnorex.personal.model.settings;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Reads and writes settings kept in an XML file as one element per setting:
 * the element is named after the setting and holds its value as text. Given a SAX content
 * handler, it writes such elements to it.
 */
public class XmlElementWriter {

	private static final AttributesImpl NO_ATTRIBUTES = new AttributesImpl();

	protected ContentHandler handler;

	public XmlElementWriter(ContentHandler handler) {
		this.handler = handler;
	}

	public void startElement(String name) throws SAXException {
		handler.startElement("", name, name, NO_ATTRIBUTES);
	}

	public void endElement(String name) throws SAXException {
		handler.endElement("", name, name);
	}

	/**
	 * Writes an element holding the value as text; a null value writes nothing. A date is written
	 * in the form the brain XML's paste parser reads back (ThoughtXmlPasteParser).
	 */
	public void writeElement(String name, Object value) throws SAXException {
		if (value == null)
			return;
		String text = value instanceof Date
				? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format((Date) value) : value.toString();
		startElement(name);
		char[] chars = text.toCharArray();
		handler.characters(chars, 0, chars.length);
		endElement(name);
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

	protected static Element createTextElement(Document doc, String name, String value) {
		Element e = doc.createElementNS(null, name);
		e.appendChild(doc.createTextNode(value == null ? "" : value));
		return e;
	}

	/** A BrainContextString element: the context's string setting of the given number, as loading reads it. */
	protected static Element createContextElement(Document doc, int number, String value) {
		Element e = createTextElement(doc, "BrainContextString", value);
		e.setAttribute("Number", String.valueOf(number));
		return e;
	}

	/** A BrainContextInteger element: the context's int setting of the given number, as loading reads it. */
	protected static Element createContextElement(Document doc, int number, int value) {
		Element e = createTextElement(doc, "BrainContextInteger", String.valueOf(value));
		e.setAttribute("Number", String.valueOf(number));
		return e;
	}

	protected static Element createBooleanElement(Document doc, String name, boolean value) {
		return createTextElement(doc, name, String.valueOf(value));
	}

	protected static Element createIntElement(Document doc, String name, int value) {
		return createTextElement(doc, name, String.valueOf(value));
	}

	protected static Element createLongElement(Document doc, String name, long value) {
		return createTextElement(doc, name, String.valueOf(value));
	}
}
