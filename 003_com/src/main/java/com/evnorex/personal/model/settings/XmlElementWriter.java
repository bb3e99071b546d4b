package com.evnorex.personal.model.settings;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads and writes settings kept in an XML file as one element per setting:
 * the element is named after the setting and holds its value as text.
 */
public abstract class XmlElementWriter {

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
