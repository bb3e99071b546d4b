/*
 * Wraps a Xerces SAXParser with an XmlModelHandler and a LoggingErrorHandler, parses a model file
 * and exposes what the handler built. The getters return the values captured by the last parseFile
 * call. Before any call they hold the values set in the constructor: a null document, formatter
 * and sections.
 */
package com.evnorex.report.xml;

import com.evnorex.connection.QueryRegistry;
import com.evnorex.data.stream.PropertyTable;

import java.io.IOException;
import java.util.Vector;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class XmlModelParser {

	private XmlModelHandler handler;
	private String name;
	private Vector sections;
	private QueryRegistry document;
	private PropertyTable formatter = null;
	private XMLReader reader;
	private String description;
	private String title;

	public void parseFile(String fileName) throws IOException, SAXException {
		// Results are copied only after parse returns, so if parsing throws, the fields keep their
		// previous values. The handler is reused, so a second file is built into the same
		// registry.
		this.reader.parse(fileName);
		this.document = this.handler.getDocument();
		this.formatter = this.handler.getFormatter();
		this.name = this.handler.getName();
		this.description = this.handler.getDescription();
		this.title = this.handler.getTitle();
		this.sections = this.handler.getSections();
	}

	public String getName() {
		return this.name;
	}

	public Vector getSections() {
		return this.sections;
	}

	public String getDescription() {
		return this.description;
	}

	public void setErrorHandler(ErrorHandler eh) {
		this.reader.setErrorHandler(eh);
	}

	/**
	 * Replacing the content handler leaves the handler field unchanged, so parseFile still reads
	 * its results from the handler created in the constructor.
	 */
	public void setContentHandler(ContentHandler ch) {
		this.reader.setContentHandler(ch);
	}

	public XmlModelParser(boolean status) throws SAXException {

		this.document = null;
		this.sections = null;
		this.name = unnamed.z.c("");
		this.description = unnamed.z.c("");
		this.title = unnamed.z.c("");
		this.reader = new SAXParser();
		this.handler = new XmlModelHandler();
		this.setContentHandler(handler);
		this.setErrorHandler(new LoggingErrorHandler());
		// setFeature throws SAXNotRecognizedException or SAXNotSupportedException, both subclasses
		// of SAXException, which is why the constructors declare SAXException.
		this.reader.setFeature(unnamed.z.c(""), status);
		// external entities are not resolved
		this.reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		this.reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

	}

	public PropertyTable getFormatter() {
		return formatter;
	}

	public XmlModelParser() throws SAXException {
		this(false);
	}

	public QueryRegistry getDocument() {
		return this.document;
	}

	public String getTitle() {
		return this.title;
	}
}
