/*
 * Wraps a Xerces SAX parser set up with a ConfigContentHandler and a LoggingErrorHandler, parses a
 * file and then hands out the handler's collected results. Each getter starts from a fresh empty
 * container and returns the handler's result instead when a handler is present. The getters read
 * the handler's state, so they are meant to be called after parse.
 */
package com.evnorex.config.xml;

import java.io.IOException;

import com.evnorex.report.xml.LoggingErrorHandler;
import com.evnorex.data.stream.PropertyTable;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import unnamed.StringDecryptor;

public final class XmlParser2
{
	/**
	 * Only the reader's handler changes here; m_cchHandler is kept, so the getters still read the
	 * original ConfigContentHandler.
	 */
	public void setContentHandler(ContentHandler handler)
	{
		m_xmlrReader.setContentHandler(handler);
	}
	
	/**
	 * Delegates to the handler's getItems, while getItems below delegates to the handler's
	 * getEntries.
	 */
	public java.util.Vector getEntries()
	{
		java.util.Vector vecEntries = new java.util.Vector();
		if (m_cchHandler != null)
		{
			vecEntries = m_cchHandler.getItems();
		}
		return vecEntries;
	}
	
	/**
	 * bValidate is passed as the value of a single reader feature.
	 */
	public XmlParser2(boolean bValidate) throws SAXException
	{
		m_xmlrReader = new org.apache.xerces.parsers.SAXParser();
		m_cchHandler = new ConfigContentHandler();
		setContentHandler(m_cchHandler);		
		setErrorHandler(new LoggingErrorHandler());
		m_xmlrReader.setFeature
			(StringDecryptor.decrypt(""), 
			bValidate);
	}
	
	public java.util.Hashtable getTable()
	{
		java.util.Hashtable phtTable = new java.util.Hashtable();
		if (m_cchHandler != null)
		{
			phtTable = m_cchHandler.getAttributes();
		}
		return phtTable;
	}
	
	public XmlParser2() throws SAXException
	{
		// The no-argument form passes true.
		this(true);
	}
	
	public void parse(String strFileName) throws IOException, SAXException
	{
		// XMLReader.parse(String) treats the argument as a system identifier.
		m_xmlrReader.parse(strFileName);
	}
	
	public PropertyTable getTree()
	{
		PropertyTable psttTable 
			= new PropertyTable();
		if (m_cchHandler != null)
		{
			psttTable = m_cchHandler.getSettings();
		}
		return psttTable;
	}
	
	public void setErrorHandler(ErrorHandler eehHandler)
	{
		m_xmlrReader.setErrorHandler(eehHandler);
	}
	
	public java.util.Vector getItems()
	{
		java.util.Vector vecItems = new java.util.Vector();
		if (m_cchHandler != null)
		{
			vecItems = m_cchHandler.getEntries();
		}
		return vecItems;
	}
	
	private ConfigContentHandler m_cchHandler = null;
	
	private XMLReader m_xmlrReader = null;
}
