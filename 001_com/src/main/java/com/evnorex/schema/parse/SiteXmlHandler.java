/*
 * Turns the SAX events of one document into a Network model, a ConfigProperties settings object
 * and three strings (title, owner and version). characters collects element text into a shared
 * buffer. startElement clears that buffer and passes the attributes of recognised elements to a
 * SchemaXmlHandler. endElement then sends the finished text to the settings, to the title or owner
 * field, or to that same SchemaXmlHandler. The SchemaXmlHandler is built on the same Network
 * instance that getModel returns, so the getters give the parse results once the parser has
 * finished.
 */
package com.evnorex.schema.parse;

import com.evnorex.remote.ConfigProperties;
import com.evnorex.db.pool.Network;

import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

import unnamed.StringDecryptor;

public final class SiteXmlHandler
implements ContentHandler {
	private static Logger log = Logger.getLogger(SiteXmlHandler.class);
	
	private Network model;
	
	private ConfigProperties settings;
	
	private Locator locator;
	
	private SchemaXmlHandler elementHandler;
	
	/**
	 * Text buffer shared by characters, startElement and endElement. Both element callbacks
	 * reassign it, so it holds only the characters seen since the last element start or end.
	 */
	private String text = StringDecryptor.decryptXorString("");
	
	private String title = StringDecryptor.decryptXorString("");
	
	private String owner = StringDecryptor.decryptXorString("");
	
	private String version = StringDecryptor.decryptXorString("");
	
	public String getTitle() {
		return this.title;
		}
	
	public void startPrefixMapping(String prefix, String uri) {}
	
	/**
	 * Compares localName with a chain of names in order, and the first match decides where the
	 * buffered text goes. An element that matches none of them only has its buffer reset. Some
	 * matches copy the text into settings under a fixed key, two store it as title or owner, and
	 * the rest hand it to elementHandler.
	 */
	public void endElement(String uri, String localName, String qName)
	throws SAXException {
		if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.settings.setProperty(StringDecryptor.decryptXorString(""), this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.settings.setProperty(StringDecryptor.decryptXorString(""), this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.settings.setProperty(StringDecryptor.decryptXorString(""), this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.settings.setProperty(StringDecryptor.decryptXorString(""), this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.title = this.text;
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.settings.setProperty(StringDecryptor.decryptXorString(""), this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.settings.setProperty(StringDecryptor.decryptXorString(""), this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.settings.setProperty(StringDecryptor.decryptXorString(""), this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.settings.setProperty(StringDecryptor.decryptXorString(""), this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.owner = this.text;
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.endColumn(this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.endConstraint(this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.endCollector(this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.endGroup(this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			// ContentHandler callbacks may only throw SAXException, so any exception from this
			// call is wrapped and rethrown, which ends the parse.
			try {
				this.elementHandler.endHandlerReset(this.text);
				} 
			catch (Exception ex) {
				throw new SAXException(ex);
				}
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.endRelationHandler(this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.closeHandler(this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.setTextValue(this.text);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			try {
				// Same wrapping as above: any failure here surfaces to the parser as a
				// SAXException.
				this.elementHandler.endRelation(this.text);
				} 
			catch (Exception ex) {
				throw new SAXException(ex);
				}
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.endValue(this.text);
			}
		// Reset after every end tag, so a parent element's text is only what follows its last
		// child's end tag. Text that came before a child was already dropped by startElement.
		this.text = StringDecryptor.decryptXorString("");
		}
	
	public void processingInstruction(String target, String data)
	throws SAXException {}
	
	public void startDocument()
	throws SAXException {}
	
	public String getVersion() {
		return this.version;
		}
	
	public void endDocument()
	throws SAXException {}
	
	public String getOwner() {
		return this.owner;
		}
	
	public ConfigProperties getSettings() {
		return this.settings;
		}
	
	public Network getModel() {
		return this.model;
		}
	
	public void skippedEntity(String name)
	throws SAXException {}
	
	public void ignorableWhitespace(char[] ch, int start, int length)
	throws SAXException {}
	
	/**
	 * A parser may split one run of text over several calls, so each chunk is appended rather than
	 * assigned.
	 */
	public void characters(char[] ch, int start, int length)
	throws SAXException {
		String temp = new String(ch, start, length);
		this.text += temp;
		}
	
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
		}
	
	public void endPrefixMapping(String prefix) {}
	
	/**
	 * Every handler starts with its own settings and model. elementHandler shares this model, so
	 * whatever it adds to the Network is what getModel returns.
	 */
	public SiteXmlHandler() {
		this.model = new Network();
		this.settings = new ConfigProperties();
		this.elementHandler = new SchemaXmlHandler(this.model);
		}
	
	/**
	 * Drops any text gathered so far, then passes the attributes of a recognised element to
	 * elementHandler. As in endElement, the first matching name wins and unmatched elements are
	 * ignored.
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	throws SAXException {
		this.text = StringDecryptor.decryptXorString("");
		if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.startColumn(attributes);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.readKeyName(attributes);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.startSource(attributes);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.startDetail(attributes);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			// Wrapped because startElement may only throw SAXException; the wrapped exception
			// stops the parse.
			try {
				this.elementHandler.startRelationType(attributes);
				} 
			catch (Exception ex) {
				throw new SAXException(ex);
				}
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.startPath(attributes);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			try {
				this.elementHandler.startRelationRef(attributes);
				} 
			catch (Exception ex) {
				throw new SAXException(ex);
				}
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.readRightName(attributes);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.readLeftName(attributes);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			this.elementHandler.readValueName(attributes);
			}
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			// Attributes.getValue returns null when the attribute is absent, so version can become
			// null, and the log line then shows null.
			this.version = attributes.getValue(StringDecryptor.decryptXorString(""));
			log.info((Object) new StringBuilder(StringDecryptor.decryptXorString("")).append(this.version).toString());
			}
		}
	
	/**
	 * Asks elementHandler on every call instead of caching the result in this handler.
	 */
	public Vector getEntries() {
		return this.elementHandler.getColumns();
		}
	}
