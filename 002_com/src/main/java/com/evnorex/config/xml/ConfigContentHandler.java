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
    private Vector items;
    private Vector entries;
    private boolean inEntries;
    private boolean inItems;
    private String currentKey;
    private String text;
    private boolean inSection;
    private Hashtable attributes;

    @Override
    public void setDocumentLocator(Locator locator)
    {
        this.locator = locator;
    }

    @Override
    public void endPrefixMapping(String s)
    {
    }

    @Override
    public void startPrefixMapping(String s, String s1)
    {
    }

    @Override
    public void startDocument()
        throws SAXException
    {
    }

    public Vector getEntries()
    {
        return entries;
    }

    @Override
    public void processingInstruction(String s, String s1)
        throws SAXException
    {
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes1)
        throws SAXException
    {
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), attributes1.getValue(StringDecryptor.decrypt("")));
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), attributes1.getValue(StringDecryptor.decrypt("")));
            inSection = true;
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), attributes1.getValue(StringDecryptor.decrypt("")));
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), attributes1.getValue(StringDecryptor.decrypt("")));
            inEntries = true;
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), attributes1.getValue(StringDecryptor.decrypt("")));
            inItems = true;
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
            currentKey = attributes1.getValue(StringDecryptor.decrypt(""));
    }

    public PropertyTable getSettings()
    {
        return settings;
    }

    @Override
    public void characters(char ac[], int i, int j)
        throws SAXException
    {
        String s = new String(ac, i, j);
        text = s;
    }

    @Override
    public void endDocument()
        throws SAXException
    {
    }

    @Override
    public void skippedEntity(String s)
        throws SAXException
    {
    }

    @Override
    public void endElement(String s, String s1, String s2)
        throws SAXException
    {
        try
        {
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            settings.setProperty(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0 && inSection)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            inSection = false;
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            attributes.put(StringDecryptor.decrypt(""), text);
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            inEntries = false;
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
            inItems = false;
            return;
        }
        if(s1.compareTo(StringDecryptor.decrypt("")) == 0)
        {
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
            text = StringDecryptor.decrypt("");
        }
    }

    @Override
    public void ignorableWhitespace(char ac[], int i, int j)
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
