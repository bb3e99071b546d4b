/*
 * Collects data from an XML document as SAX events arrive. startElement resets the text buffer,
 * copies certain attribute values into the shared attributes table and raises the section, entries
 * or items flags. characters appends text to the buffer. endElement files that text under a fixed
 * key in either the settings table or the attributes table, lowers the flags when their blocks
 * close, and for one element turns the text and the current key into a QuotedValue added to
 * entries or items. Callers read the results through the getters once parsing ends.
 */
package com.evnorex.config.xml;

import com.evnorex.data.stream.PropertyTable;
import com.evnorex.connection.QuotedValue;
import com.evnorex.report.xml.TypeRegistry;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

import unnamed.StringDecryptor;

public final class ConfigContentHandler
    implements ContentHandler
{

    private Locator locator;
    private PropertyTable settings;
    /**
     * QuotedValue objects built in endElement while only the items flag is raised.
     */
    private Vector items;
    /**
     * QuotedValue objects built in endElement while the entries flag is raised; entries wins when
     * both flags are set.
     */
    private Vector entries;
    private boolean inEntries;
    private boolean inItems;
    /**
     * Attribute value taken from the last matching start tag and kept until the next one;
     * endElement calls substring(6) on it, so it must be at least six characters long.
     */
    private String currentKey;
    /**
     * Character data of the current element, emptied at each start tag and again after each end
     * tag.
     */
    private String text;
    /**
     * Gates one endElement branch, so that element's text is stored only inside the matching
     * section.
     */
    private boolean inSection;
    /**
     * Hashtable rejects null values, so a put with a missing attribute (atts.getValue returns
     * null) throws NullPointerException.
     */
    private Hashtable attributes;

    @Override
    public void setDocumentLocator(Locator locator)
    {
        this.locator = locator;
    }

    @Override
    public void endPrefixMapping(String prefix)
    {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri)
    {
    }

    @Override
    public void startDocument()
        throws SAXException
    {
    }

    /**
     * Returns the live vector, so later parses through this handler change what the caller holds.
     */
    public Vector getEntries()
    {
        return entries;
    }

    @Override
    public void processingInstruction(String target, String data)
        throws SAXException
    {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
        throws SAXException
    {
        // Emptying the buffer here drops any parent text read before a child tag, so each
        // element's value holds only its own text.
        text = StringDecryptor.decrypt("");
        // Name matches are exact and case-sensitive; the first matching branch wins and returns,
        // so no later branch is tried.
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), atts.getValue(StringDecryptor.decrypt("")));
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), atts.getValue(StringDecryptor.decrypt("")));
            inSection = true;
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), atts.getValue(StringDecryptor.decrypt("")));
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), atts.getValue(StringDecryptor.decrypt("")));
            inEntries = true;
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), atts.getValue(StringDecryptor.decrypt("")));
            inItems = true;
            return;
        }
        // No return is needed because this is the last branch; the key stays set for the matching
        // endElement.
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
            currentKey = atts.getValue(StringDecryptor.decrypt(""));
    }

    public PropertyTable getSettings()
    {
        return settings;
    }

    @Override
    public void characters(char ch[], int start, int length)
        throws SAXException
    {
        // A single text node may arrive in several calls, so the pieces are concatenated rather
        // than replaced.
        text += new String(ch, start, length);
    }

    @Override
    public void endDocument()
        throws SAXException
    {
    }

    @Override
    public void skippedEntity(String name)
        throws SAXException
    {
    }

    @Override
    public void endElement(String uri, String localName, String qName)
        throws SAXException
    {
        try
        {
        // These branches write the element text into the settings table, one fixed property per
        // element name.
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        // From here on the text goes into the attributes table, replacing any earlier value stored
        // under the same key.
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0 && inSection)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        // Closing the section lowers the flag so the gated branch above stops storing text.
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            inSection = false;
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            inEntries = false;
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            inItems = false;
            return;
        }
        if(localName.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            // The SQL type code comes from the full key, while the name drops its first six
            // characters (a ten-character key leaves four). With neither flag raised, the value is
            // built and then discarded.
            QuotedValue quotedvalue = new QuotedValue(text, TypeRegistry.sqlTypeCode(currentKey), currentKey.substring(6));
            if(inEntries)
                entries.addElement(quotedvalue);
            else
            if(inItems)
                items.addElement(quotedvalue);
        }
        }
        finally
        {
            // Runs even when a branch throws, so the next element never starts with stale text.
            text = StringDecryptor.decrypt("");
        }
    }

    @Override
    public void ignorableWhitespace(char ch[], int start, int length)
        throws SAXException
    {
    }

    public ConfigContentHandler()
    {
        text = StringDecryptor.decrypt("");
        currentKey = StringDecryptor.decrypt("");
        settings = null;
        attributes = new Hashtable();
        inSection = false;
        inEntries = false;
        entries = new Vector();
        inItems = false;
        items = new Vector();
        // Replaces the null set above, so settings is never null once construction ends.
        settings = new PropertyTable();
    }

    public Hashtable getAttributes()
    {
        return attributes;
    }

    public Vector getItems()
    {
        return items;
    }
}
