/*
 * Turns a configuration XML document, as SAX events, into three results: a ConfigProperties
 * settings object, a Hashtable of named values, and two Vectors of Tag2 items. startElement clears
 * the text buffer, copies selected attributes into values, and raises the inBlock, inPrimary or
 * inSecondary flag. characters appends character data to the buffer. endElement matches the local
 * name against a fixed chain and then stores the text as a setting or value, clears a flag, or
 * builds a Tag2 from the text and the last remembered source attribute. All of this state lives in
 * instance fields, so one instance holds the results of one parse.
 */
package com.evnorex.cache.store.xml;

import com.evnorex.remote.ConfigProperties;
import com.evnorex.db.pool.Tag2;
import com.evnorex.schema.parse.SchemaRegistry;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

import unnamed.StringDecryptor;

/**
 * XML Events implementation for sax parsing
 */
public final class ConfigHandler implements ContentHandler {
	
	/**
	 * Character data gathered since the most recent start or end tag; SAX may deliver one text
	 * node in several chunks, so they are concatenated here.
	 */
	private String text;		


	/**
	 * Raised by one start element and cleared by one end element; while it is false, the guarded
	 * values branch in endElement does not match.
	 */
	private boolean inBlock;


	/**
	 * Routes new Tag2 items into primaryItems; it is tested before inSecondary, so if both flags
	 * are set the item goes to primaryItems.
	 */
	private boolean inPrimary;

	/**
	 * Locator handed over by the parser through setDocumentLocator.
	 */
	private Locator locator;


	/**
	 * Routes new Tag2 items into secondaryItems when inPrimary is false.
	 */
	private boolean inSecondary;

	/**
	 * @return the primaryItems
	 */
	public Vector getPrimaryItems() {
		// Returns the live Vector, not a copy, so items added by a later parse with this instance
		// also show up here.
		return primaryItems;
	}

	/**
	 * @return the secondaryItems
	 */
	public Vector getSecondaryItems() {
		// Also the live Vector, filled only while inSecondary is set and inPrimary is not.
		return secondaryItems;
	}

	/**
	 * @return the settings
	 */
	public ConfigProperties getSettings() {
		// The same ConfigProperties object that endElement writes into.
		return settings;
	}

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
	public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException 
	{
		// Resetting here, and again in endElement's finally, leaves only the text after the last
		// tag in the buffer; a parent's text that comes before a child element is lost.
		text = StringDecryptor.decryptXorString("");
		// compareTo == 0 is an exact, case-sensitive match, and only the first matching branch
		// runs.
		if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			// If the attribute is absent, getValue returns null and Hashtable.put throws
			// NullPointerException, which stops the parse.
			values.put(StringDecryptor.decryptXorString(""), attrs.getValue(StringDecryptor.decryptXorString("")));
		}
		
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) { 
			values.put(StringDecryptor.decryptXorString(""), attrs.getValue(StringDecryptor.decryptXorString("")));
			// Lets the inBlock-guarded branch in endElement store its text until the closing
			// branch clears the flag.
			inBlock = true;
		}
		
		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			values.put(StringDecryptor.decryptXorString(""), attrs.getValue(StringDecryptor.decryptXorString("")));
		}

		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			values.put(StringDecryptor.decryptXorString(""), attrs.getValue(StringDecryptor.decryptXorString("")));
			// Items closed from now until the flag is cleared go to primaryItems.
			inPrimary = true;
		}

		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			values.put(StringDecryptor.decryptXorString(""), attrs.getValue(StringDecryptor.decryptXorString("")));
			// Items go to secondaryItems only while inPrimary is false.
			inSecondary = true;
		}

		else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
			// Kept across elements and read by the item branch in endElement; each later match
			// overwrites it, and a missing attribute leaves it null.
			source = attrs.getValue(StringDecryptor.decryptXorString(""));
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
		// Appends each chunk, so text split into two callbacks still reads as one value.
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
	public ConfigHandler() {
		// Starts every buffer and collection fresh so the getters never return null.
		text = StringDecryptor.decryptXorString("");
		source = StringDecryptor.decryptXorString("");
		settings = null;
		values = new Hashtable();
		inBlock = false;
		inPrimary = false;
		primaryItems = new Vector();
		inSecondary = false;
		secondaryItems = new Vector();
		settings = new ConfigProperties();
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
	public void setDocumentLocator(Locator locator) {
		// Keeps the parser's locator.
		this.locator = locator;
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		// The finally block clears text even when a branch throws, for example on a null put or a
		// short source.
		try {
			if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				// The first eight branches copy the element text into settings, each under its own
				// property name.
				settings.setProperty(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				settings.setProperty(StringDecryptor.decryptXorString(""), text);				
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				settings.setProperty(StringDecryptor.decryptXorString(""), text);				
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				settings.setProperty(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				settings.setProperty(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				settings.setProperty(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				settings.setProperty(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				settings.setProperty(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				// The values branches store the element text under a fixed key; a later element
				// with the same name replaces the earlier entry.
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0 && inBlock == true) {
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				// Closes the block, so the guarded branch above stops matching.
				inBlock = false;
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				values.put(StringDecryptor.decryptXorString(""), text);
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				// Ends primary routing; items closed afterwards go to secondaryItems or are
				// dropped.
				inPrimary = false;
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0) {
				inSecondary = false;
			}
			else if (localName.compareTo(StringDecryptor.decryptXorString("")) == 0){
				// The type code comes from SchemaRegistry.sqlTypeCode(source), and the third
				// argument is source from index 6 on; a 10-character source yields its last 4
				// characters, and one shorter than 6 throws StringIndexOutOfBoundsException.
				Tag2 item = new Tag2(text, SchemaRegistry.sqlTypeCode(source), source.substring(6));
				// With neither flag set, the item is built but not stored.
				if (inPrimary == true) {
					primaryItems.addElement(item);
				}
				else if (inSecondary == true) {
					secondaryItems.addElement(item);
				}
			}

		}
		finally {
			// Runs after every end tag, whichever branch matched.
			text = StringDecryptor.decryptXorString("");
		}
	}
	
	/**
	 * Returns the key/value pairs collected while parsing
	 * @return the collected values
	 */
	public Hashtable getValues() {
		// Returns the live table.
		return values;
	}
	
	/**
	 * Attribute value remembered from the last matching start element, used for each Tag2 built
	 * afterwards.
	 */
	private String source;
	private Vector secondaryItems;
	private Vector primaryItems; 
	private ConfigProperties settings;
	private Hashtable values;
}
