/*
 * Wraps a Xerces SAXParser that is wired to a SiteXmlHandler and an XmlErrorHandler. After a parse
 * it copies the handler's model, settings, title, version, owner and entries into its own fields
 * for the getters. Until a parse call completes, the getters return their initial values.
 */
package com.evnorex.schema.parse;

import com.evnorex.remote.ConfigProperties;
import com.evnorex.db.pool.Network;

import java.io.IOException;
import java.util.Vector;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import unnamed.StringDecryptor;

public final class XmlReader {
	private XMLReader parser;
	
	private ConfigProperties settings;
	
	private SiteXmlHandler handler;
	
	private Network model;
	
	private Vector entries;
	
	private String path;
	
	private String version;
	
	private String owner;
	
	{
		// Values the getters return before any successful parse: settings, model and entries are
		// null.
		this.settings = null;
		this.model = null;
		this.entries = null;
		this.path = StringDecryptor.decryptXorString("");
		this.version = StringDecryptor.decryptXorString("");
		this.owner = StringDecryptor.decryptXorString("");
		}
	
	public XmlReader()
	throws SAXException {
		this(false);
		}
	
	public Network getModel() {
		return this.model;
		}
	
	/**
	 * Results are copied only after parser.parse returns normally; if it throws, the fields keep
	 * whatever an earlier call left there. Each reader creates one handler, so repeated calls
	 * reuse the same model and settings instances.
	 */
	public void parse(String uri)
	throws IOException, SAXException {
		this.parser.parse(uri);
		this.model = this.handler.getModel();
		this.settings = this.handler.getSettings();
		this.path = this.handler.getTitle();
		this.version = this.handler.getVersion();
		this.owner = this.handler.getOwner();
		this.entries = this.handler.getEntries();
		}
	
	public Vector getEntries() {
		return this.entries;
		}
	
	/**
	 * The flag is applied to a parser feature whose name comes from StringDecryptor, and the
	 * no-argument constructor passes false. setFeature can throw SAXNotRecognizedException or
	 * SAXNotSupportedException, both subclasses of SAXException, which is why the constructor
	 * declares SAXException.
	 */
	public XmlReader(boolean enabled)
	throws SAXException {
		super();
		this.parser = (XMLReader) new SAXParser();
		this.handler = new SiteXmlHandler();
		this.setContentHandler((ContentHandler)this.handler);
		this.setErrorHandler((ErrorHandler)new XmlErrorHandler());
		this.parser.setFeature(StringDecryptor.decryptXorString(""), enabled);
		// keep external general entities out of parsed documents
		this.parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		}
	
	public String getOwner() {
		return this.owner;
		}
	
	public String getVersion() {
		return this.version;
		}
	
	/**
	 * Replaces the handler on the parser, but parse still copies its results from the
	 * SiteXmlHandler built in the constructor.
	 */
	public void setContentHandler(ContentHandler contentHandler) {
		this.parser.setContentHandler(contentHandler);
		}
	
	public String getPath() {
		return this.path;
		}
	
	public ConfigProperties getSettings() {
		return this.settings;
		}
	
	public void setErrorHandler(ErrorHandler errorHandler) {
		this.parser.setErrorHandler(errorHandler);
		}
	}
