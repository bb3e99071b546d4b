package com.evnorex.cache.store.xml;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import com.evnorex.remote.ConfigProperties;
import com.evnorex.schema.parse.XmlErrorHandler;

import unnamed.StringDecryptor;

/**
 * SAX parser that collects settings, values and items through a ConfigHandler
 */
public final class ConfigParser {
	
	/**
	 * Constructor
	 * @param enabled value of the parser feature set at construction
	 */
	public ConfigParser(boolean enabled) throws SAXException {
		handler = new ConfigHandler();
		reader = new SAXParser();
		setContentHandler(handler);
		setErrorHandler(new XmlErrorHandler());
		reader.setFeature(StringDecryptor.decryptXorString(""), enabled);
	}
	
	/**
	 * @return the parsed settings, or empty settings without a handler
	 */
	public ConfigProperties getSettings() {
		if (handler != null) {
			return handler.getSettings();
		}
		else {
			return new ConfigProperties();
		}
	}
	
	/**
	 * @return the parsed values, or an empty table without a handler
	 */
	public Hashtable getValues() {
		if (handler != null) {
			return handler.getValues();
		}
		else {
			return new Hashtable();
		}
	}
	
	/**
	 * @return the primary items, or an empty list without a handler
	 */
	public Vector getPrimaryItems() {
		if (handler != null) {
			return handler.getPrimaryItems();
		}
		else {
			return new Vector();
		}
	}
	/**
	 * @return the secondary items, or an empty list without a handler
	 */
	public Vector getSecondaryItems() {
		if (handler != null) {
			return handler.getSecondaryItems();
		}
		else {
			return new Vector();
		}
	}
	
	/**
	 * Default constructor
	 * @throws SAXException
	 */
	public ConfigParser() throws SAXException {
		this(true);
	}
	
	/**
	 * 
	 * @param handler the error handler
	 */
	public void setErrorHandler(ErrorHandler handler) {
		reader.setErrorHandler(handler);
	}
	
	/**
	 * 
	 * @param handler the content handler
	 */
	public void setContentHandler(ContentHandler handler) {
		reader.setContentHandler(handler);
	}
	
	/**
	 * Parses a file passed as an input parameter
	 * @param filename the file name to parse
	 * @throws IOException, SAXException
	 */
	public void parseFile(String filename) throws IOException, SAXException {
		reader.parse(filename);
	}
	
	private XMLReader reader;
	private ConfigHandler handler; 

}
