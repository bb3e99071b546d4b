/*
 * Turns SAX events from a model document into three results: a QueryRegistry filled by a
 * ConfigSource builder, a PropertyTable of formatting values, and the name, title and description
 * strings. startElement clears the text buffer and hands the attributes of model elements to the
 * builder, while characters appends to the buffer. endElement passes the collected text to the
 * formatter under a fixed key, to a plain field, or to a builder end method, then clears the
 * buffer again. The builder shares the QueryRegistry that getDocument returns, so that registry
 * holds the model once parsing is done.
 */
package com.evnorex.report.xml;

import com.evnorex.connection.QueryRegistry;
import com.evnorex.data.stream.PropertyTable;

import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public final class XmlModelHandler implements ContentHandler {

	private String title;
	private String name;
	private QueryRegistry document;
	private Locator locator;
	/**
	 * Collects character data for the current element; it is reset at every start and end tag.
	 */
	private String text = unnamed.z.c("");
	private PropertyTable formatter;
	private String description;
	private ConfigSource builder;
	private static Logger logger = Logger.getLogger(XmlModelHandler.class);

	public QueryRegistry getDocument() {
		return this.document;
	}

	@Override
	public void ignorableWhitespace(char[] chars, int start, int length) throws SAXException {
	}

	public Vector getSections() {
		// Comes straight from the builder's getColumns.
		return this.builder.getColumns();
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void characters(char[] chars, int start, int length) throws SAXException {

		String temp = new String(chars, start, length);
		// SAX may split one element's text over several characters calls, so the pieces are
		// appended rather than assigned.
		this.text += temp;

	}

	public String getDescription() {
		return this.description;
	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void endPrefixMapping(String prefix) {
	}

	public PropertyTable getFormatter() {
		return formatter;
	}

	@Override
	public void processingInstruction(String target, String data) throws SAXException {
	}

	public String getTitle() {
		return this.title;
	}

	@Override
	public void startPrefixMapping(String prefix, String URI) {
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException {

		/*
		 * Formatting values go to the formatter; model elements are passed to the builder.
		 */
		if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.formatter.setProperty(unnamed.z.c(""), this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.formatter.setProperty(unnamed.z.c(""), this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.formatter.setProperty(unnamed.z.c(""), this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.formatter.setProperty(unnamed.z.c(""), this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.name = this.text;

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.formatter.setProperty(unnamed.z.c(""), this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.formatter.setProperty(unnamed.z.c(""), this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.formatter.setProperty(unnamed.z.c(""), this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.formatter.setProperty(unnamed.z.c(""), this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.title = this.text;

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.endColumn(this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.endReference(this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.endForeignKey(this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.endConstraint(this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			try {

				// ContentHandler methods may only throw SAXException, so checked failures from the
				// builder are wrapped, which aborts the parse.
				this.builder.endIndex(this.text);

			} catch (Exception ex) {

				throw new SAXException(ex);

			}

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.endTable(this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.endConstraintRef(this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.setTableName(this.text);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			try {

				this.builder.endTableRef(this.text);

			} catch (Exception ex) {

				throw new SAXException(ex);

			}

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.applyText(this.text);

		}

		// Clearing here means text that follows a child's end tag starts fresh, so a parent only
		// sees the text after its last child.
		this.text = unnamed.z.c("");

	}

	@Override
	public void skippedEntity(String name) throws SAXException {
	}

	public String getName() {
		return this.name;
	}

	@Override
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}

	public XmlModelHandler() {

		this.title = unnamed.z.c("");
		this.name = unnamed.z.c("");
		this.description = unnamed.z.c("");
		// The builder is given this same registry, so whatever it builds is what getDocument
		// returns.
		this.document = new QueryRegistry();
		this.formatter = new PropertyTable();
		this.builder = new ConfigSource(this.document);

	}

	@Override
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {

		// Any text gathered before a child element starts is discarded, so a parent's mixed
		// content is not kept.
		this.text = unnamed.z.c("");

		/*
		 * Model elements are passed to the builder.
		 */
		if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.startColumn(atts);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.startPendingName(atts);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.startForeignKey(atts);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.startReference(atts);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			try {

				this.builder.startTable(atts);

			} catch (Exception ex) {

				throw new SAXException(ex);

			}

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.startIndex(atts);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			try {

				this.builder.startTableDef(atts);

			} catch (Exception ex) {

				throw new SAXException(ex);

			}

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.startTarget(atts);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.startAlias(atts);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			this.builder.startProperty(atts);

		} else if (localName.compareTo(unnamed.z.c("")) == 0) {

			// Attributes.getValue returns null when the attribute is absent, and that null is then
			// logged and stored as the description.
			String general = atts.getValue(unnamed.z.c(""));
			logger.info((Object) (unnamed.z.c("") + general));
			this.description = general;

		}

	}
}
