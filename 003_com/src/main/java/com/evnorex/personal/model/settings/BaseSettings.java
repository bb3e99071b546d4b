package com.evnorex.personal.model.settings;

import java.awt.Color;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * Settings kept as XML elements, for the brain settings and the brain exporter: numbered
 * context strings (BrainContextString with a Number attribute), RGB colours and flags, read
 * from a DOM document and written to one or, given a SAX content handler, to that.
 */
public class BaseSettings extends XmlElementWriter {

	public BaseSettings(ContentHandler handler) {
		super(handler);
	}

	/** Writes an element holding the value as text; a null value writes nothing. */
	public void writeAttribute(String name, Object value) throws SAXException {
		writeElement(name, value);
	}

	protected static String getValue(Element e) {
		return readText(e);
	}

	protected static boolean parseBoolean(Element e) {
		return readBoolean(e);
	}

	/** The RGB value of a colour element written by createElement(Document, String, Color). */
	protected static int getColorValue(Element e) {
		return Integer.parseInt(readText(e));
	}

	protected static Element createElement(Document doc, String name, String value) {
		return createTextElement(doc, name, value);
	}

	protected static Element createElement(Document doc, String name, boolean value) {
		return createBooleanElement(doc, name, value);
	}

	/** A BrainContextString element holding the context string of the given number. */
	protected static Element createElement(Document doc, int number, String value) {
		Element e = createTextElement(doc, "BrainContextString", value);
		e.setAttribute("Number", String.valueOf(number));
		return e;
	}

	/** A colour element in the RGB format; a null colour is written as black. */
	protected static Element createElement(Document doc, String name, Color value) {
		int rgb = value == null ? 0 : value.getRGB() & 0xFFFFFF;
		Element e = createTextElement(doc, name, String.valueOf(rgb));
		e.setAttribute("Format", "RGB");
		return e;
	}
}
