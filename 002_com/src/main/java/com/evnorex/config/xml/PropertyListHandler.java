/*
 * Builds a list of hashtables from an XML document as a SAX content handler. startElement clears
 * the text buffer and, depending on the element's local name (matched case-insensitively), opens a
 * new entry table, opens a nested dictionary or array table, or records an attribute value as the
 * name for the next value. characters collects text, and endElement files that text into the open
 * nested table or the entry table, stores a closed nested table in the entry table and adds a
 * finished entry to the vector. All state lives in fields shared by these callbacks, so it relies
 * on SAX delivering start, text and end events in document order.
 */
package com.evnorex.config.xml;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

import unnamed.StringDecryptor;

public final class PropertyListHandler implements ContentHandler
{
	@Override
	public void startPrefixMapping(String prefix, String namespace)
	{
		
	}
	
	@Override
	public void setDocumentLocator(Locator locator)
	{
		
	}
	
	@Override
	public void startDocument() throws SAXException 
	{
		
	}
	
	/**
	 * Returns the handler's own vector of finished entry tables, which grows as endElement runs.
	 */
	public java.util.Vector getEntries()
	{
		return m_vecEntries;
	}
	
	@Override
	public void characters(char[] ch,int start,int length)
		throws SAXException
	{
		// SAX may deliver one text node over several calls, so the pieces are appended rather than
		// replacing the buffer.
		m_strCharacters += new String(ch, start, length);
	}
	
	@Override
	public void endElement(String namespaceURI, String localName, String qName)
		throws SAXException
	{
		// The finally block clears the text buffer after every path, including each early return
		// below.
		try
		{
			// Closing an entry element adds the current m_phtTables object itself to the vector,
			// so a new entry element must replace m_phtTables in startElement before further
			// values are stored.
			if (localName.equalsIgnoreCase(StringDecryptor.decrypt("")))
			{
				m_vecEntries.add(m_phtTables);
				m_strCharacters = StringDecryptor.decrypt("");
				return;
			}
			// m_strDictionaryTag is non-null only between the start of a nested dictionary or
			// array element and the end that clears it below, and its value selects which nested
			// table receives values.
			if (m_strDictionaryTag != null)
			{
				if (m_strDictionaryTag.equalsIgnoreCase
					(StringDecryptor.decrypt("")))
				{
					if (localName.equalsIgnoreCase
						(StringDecryptor.decrypt("")))
					{
						m_phtDictionary.put
							(StringDecryptor.decrypt(""), 
							m_strCharacters);
						m_strCharacters = StringDecryptor.decrypt("");
						return;
					}
					// A value element is stored under the name recorded at its start, but only if
					// that name is non-null and differs from a reserved string; the name is
					// cleared afterwards so it serves exactly one value.
					if (localName.equalsIgnoreCase
						(StringDecryptor.decrypt(""))
						&& m_strTopLevelName != null
						&& !m_strTopLevelName.equalsIgnoreCase
							(StringDecryptor.decrypt("")))
					{
						m_phtDictionary.put
							(m_strTopLevelName, 
							m_strCharacters);
						m_strTopLevelName = null;
						m_strCharacters = 
							StringDecryptor.decrypt("");
						return;
					}
					if (localName.equalsIgnoreCase
						(StringDecryptor.decrypt("")))
					{
						// The finished nested table is stored in the entry table under the closing
						// element's own local name, and nesting ends.
						m_phtTables.put(localName, m_phtDictionary);
						m_strDictionaryTag = null;
						m_strCharacters = StringDecryptor.decrypt("");
						return;
					}
				}
				else if (m_strDictionaryTag.equalsIgnoreCase
					(StringDecryptor.decrypt("")))
				{
					if (localName.equalsIgnoreCase
						(StringDecryptor.decrypt("")))
					{
						m_phtArray.put(StringDecryptor.decrypt(""), 
							m_strCharacters);
						m_strCharacters = StringDecryptor.decrypt("");
						return;
					}
					if (localName.equalsIgnoreCase
						(StringDecryptor.decrypt(""))
						&& m_strTopLevelName != null
						&& !m_strTopLevelName.equalsIgnoreCase
							(StringDecryptor.decrypt("")))
					{
						m_phtArray.put(m_strTopLevelName, 
							m_strCharacters);
						m_strTopLevelName = null;
						m_strCharacters = 
							StringDecryptor.decrypt("");
						return;
					}
					if (localName.equalsIgnoreCase
						(StringDecryptor.decrypt("")))
					{
						m_phtTables.put(localName, m_phtArray);
						m_strDictionaryTag = null;
						m_strCharacters = StringDecryptor.decrypt("");
						return;
					}
				}
			}
			// Every element not handled above, including an element inside a nested table that
			// matches no branch, stores its text straight in the entry table under its local name.
			// This requires an entry element to have started, since m_phtTables is null until
			// then.
			m_phtTables.put(localName, m_strCharacters);
		}
		finally
		{
			m_strCharacters = StringDecryptor.decrypt("");
		}
	}
	
	@Override
	public void endDocument() throws SAXException
	{
		
	}
	
	/**
	 * Starts with an empty result vector, no open tables and no recorded name.
	 */
	public PropertyListHandler()
	{
		m_vecEntries = new Vector();
		m_phtTables = null;
		m_phtDictionary = null;
		m_phtArray = null;
		m_strCharacters = StringDecryptor.decrypt("");
		m_strTopLevelName = null;
	}

	@Override
	public void skippedEntity(String name)
		throws SAXException
	{
		
	}
	
	@Override
	public void processingInstruction(String target, String data)
		throws SAXException
	{
		
	}
	
	@Override
	public void endPrefixMapping(String prefix)
	{
		
	}
	
	@Override
	public void ignorableWhitespace(char[]ch,int start,int length)
		throws SAXException
	{
		
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, 
		String qName, Attributes atts) 
		throws SAXException
	{
		// Clearing on every start tag drops any text seen before a child element from the parent's
		// buffer.
		m_strCharacters = StringDecryptor.decrypt("");
		if (localName.equalsIgnoreCase(StringDecryptor.decrypt("")))
		{
			m_phtTables =  new Hashtable();
		}
		else if (localName.equalsIgnoreCase
			(StringDecryptor.decrypt("")))
		{
			m_strDictionaryTag = StringDecryptor.decrypt("");
			m_phtDictionary = new Hashtable();
		}
		else if (localName.equalsIgnoreCase
			(StringDecryptor.decrypt("")))
		{
			m_strDictionaryTag = StringDecryptor.decrypt("");
			m_phtArray = new Hashtable();
		}
		else if (localName.equalsIgnoreCase
			(StringDecryptor.decrypt("")))
		{
			// getValue returns null when the attribute is absent, and a null name makes endElement
			// skip the named-value branch.
			m_strTopLevelName = atts.getValue
				(StringDecryptor.decrypt(""));
		}
		else if (localName.equalsIgnoreCase
			(StringDecryptor.decrypt("")))
		{
			m_strTopLevelName = atts.getValue
				(StringDecryptor.decrypt(""));
		}
	}

	/**
	 * Finished entry tables in the order their elements closed.
	 */
	private java.util.Vector m_vecEntries = null;

	private String m_strDictionaryTag = null;

	/**
	 * The entry table currently being filled; m_phtDictionary and m_phtArray below are the nested
	 * tables being filled inside it.
	 */
	private java.util.Hashtable m_phtTables = null;

	private java.util.Hashtable m_phtDictionary = null;

	/**
	 * Text collected since the most recent start or end tag.
	 */
	private String m_strCharacters = null;

	private java.util.Hashtable m_phtArray = null;

	private String m_strTopLevelName = null;

}
