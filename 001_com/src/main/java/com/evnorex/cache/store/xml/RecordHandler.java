package com.evnorex.cache.store.xml;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

import unnamed.StringDecryptor;

/**
 * SAX content handler that collects XML records as key/value tables
 */
public final class RecordHandler implements ContentHandler {
	
	/**
	 * Holds the key/value pairs parsed for each xml record
	 */
	private Hashtable record;		
	
	
	/**
	 * Holds the key/value pairs of the first nested section
	 */
	private Hashtable fields;		
	

	/**
	 * Holds records
	 */
	private Vector records;			
	
	/**
	 * Holds the key/value pairs of the second nested section
	 */
	private Hashtable group;
	
	/**
	 * Holds characters between two tags
	 */
	private String text;			
	

	/**
	 * Name of the nested section currently being parsed, or null
	 */
	private String section = null;	
	

	/**
	 * For key/value table elements Holds the key, and text holds the value
	 */
	private String key;	

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String, java.lang.String)
	 */
	@Override
	public void startPrefixMapping(String arg0, String arg1) {}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#endDocument()
	 */
	@Override
	public void endDocument() throws SAXException {}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
	 */
	@Override
	public void endPrefixMapping(String arg0) {}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException {
		text = StringDecryptor.decryptXorString("");
		if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			record = new Hashtable();
		}
		else if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			section = StringDecryptor.decryptXorString("");
			fields = new Hashtable();
		}
		else if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			section = StringDecryptor.decryptXorString("");
			group = new Hashtable();
		}
		else if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			key = attrs.getValue(StringDecryptor.decryptXorString(""));
		}
		else if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			key = attrs.getValue(StringDecryptor.decryptXorString(""));
		}
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#startDocument()
	 */
	@Override
	public void startDocument() throws SAXException {}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		String value = new String(ch, start, length);
		text += value;
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
	 */
	@Override
	public void skippedEntity(String arg0) throws SAXException {}
	
	/**
	 * Default Constructor
	 */
	public RecordHandler() {
		records = new Vector();
		record = null;
		fields = null;
		group = null;
		text = StringDecryptor.decryptXorString("");
		key = null;
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
	 */
	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#processingInstruction(java.lang.String, java.lang.String)
	 */
	@Override
	public void processingInstruction(String arg0, String arg1) throws SAXException {}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
	 */
	@Override
	public void setDocumentLocator(Locator arg0) {}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		try {
			if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
				records.add(record);
				text = StringDecryptor.decryptXorString("");
			}
			else {
				
				// inside a nested section
				if (section != null) {
					
					// first section
					if (section.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
						if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
							fields.put(StringDecryptor.decryptXorString(""), text);
							text = StringDecryptor.decryptXorString("");
							return;
						}
						// capture the table data
						else if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString("")) && 
								 key != null && !key.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
							fields.put(key, text);
							key = null;
							text = StringDecryptor.decryptXorString("");
							return;
						}
						// section complete: store its table in the record
						else if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
							record.put(localName, fields);
							text = StringDecryptor.decryptXorString("");
							section = null;
							return;
						}
					}
					
					// second section
					else if (section.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
						if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
							group.put(StringDecryptor.decryptXorString(""), text);
							text = StringDecryptor.decryptXorString("");
							return;
						}
						// capture the table data
						else if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString("")) && 
								 key != null && !key.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
							group.put(key, text);
							key = null;
							text = StringDecryptor.decryptXorString("");
							return;
						}
						// section complete: store its table in the record
						else if (localName.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
							record.put(localName, group);
							text = StringDecryptor.decryptXorString("");
							section = null;
							return;
						}
					}
				}

				record.put(localName, text);
				text = StringDecryptor.decryptXorString("");
			}
		}
		finally {
			text = StringDecryptor.decryptXorString("");
		}
	}
	
	/**
	 * Returns all of the records filled with the key/value pairs
	 * @return the parsed records
	 */
	public Vector getRecords() {
		return records;
	}
}
