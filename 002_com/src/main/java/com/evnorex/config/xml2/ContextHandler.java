package com.evnorex.config.xml2;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

/**
 * A handler for SAX parsing events. This class
 * extends the DefaultHandler class, receiving the
 * parser's event callbacks.
 * <P>
 * The ConfigDocument must be at level 2 and hold a single
 * NameValuePair entry. The first element whose name equals
 * the ConfigDocument's element name and which carries an
 * attribute equal to that entry is taken as the match: all of
 * its attributes replace the ConfigDocument's entries, and the
 * first character data that follows becomes its label.
 * Later elements are ignored once a match is found.
 */

public final class ContextHandler extends DefaultHandler
{
	private boolean found;
	private ConfigDocument context;
	private boolean valueRead;
	public void ignorableWhitespace
	(char[] ch, int start, int length)
	throws SAXException
	{}
	public void skippedEntity(java.lang.String name)
	throws org.xml.sax.SAXException
	{}
	public void endPrefixMapping(java.lang.String prefix)
	{}
	public void startDocument()
	throws org.xml.sax.SAXException
	{}
	public void characters(char[] ch, int start, int length)
	throws org.xml.sax.SAXException
	{       
		if (found && !valueRead)  {
			String token = new String (ch, start, length);
			context.setLabel (token);
			valueRead = true;
		}
	}
	public void startPrefixMapping(java.lang.String prefix, java.lang.String uri)
	{}
	public void endElement(java.lang.String uri, java.lang.String localName, java.lang.String qName)
	throws org.xml.sax.SAXException
	{}
	public void endDocument()
	throws org.xml.sax.SAXException
	{}
	public ContextHandler(ConfigDocument context)
	{
		this.context = context;
	}
	public void processingInstruction(java.lang.String target, java.lang.String data)
	throws org.xml.sax.SAXException
	{}
	public void startElement (String uri, String localName, String qName, Attributes attrs) 
	throws SAXException {
	if (found) {
		return;
	}       
	String elementName = context.getElementName ();
	List list = context.getEntries ();
	int level = context.getLevel ();
	if (level == 2)  {
		if (elementName.equals (qName))  {
			if (list.size () != 1) {
				throw new StructureException  
(StringDecryptor.decrypt (""));
			}
			if (attrs == null) { 
				return;
			}
			NameValuePair entry = (NameValuePair) list.get (0);
			List l = new ArrayList ();
			for (int i = 0 ; i < attrs.getLength (); i++) {
				String qEntry = attrs.getQName (i);
				String value = attrs.getValue (i);
				NameValuePair current = new NameValuePair ();
				current.setKey (qEntry);
				current.setValue (value);
				l.add (current);
				if (current.equals (entry)) { 
					found = true;
				}
			}
			if (found) {
				context.setEntries (l);
			}
		}
		return;		
	}   
	throw new StructureException(StringDecryptor.decrypt
(""));
      }
	public void setDocumentLocator(Locator locator)
	{}
}
