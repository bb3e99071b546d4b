/*
 * Reads an XML file with SAX into a table of string values, keyed by the key attribute of
 * enclosing key elements. The constructor parses synchronously, so values are available once it
 * returns. Key elements push their key onto elementStack and pop it on close, so the innermost
 * open key names the current value. Inside a value element, text collects in textBuffer and nested
 * markup is rebuilt as tag text in outputBuffer; closing the value stores that text under the
 * innermost key.
 */
package com.evnorex.personal.importer;

import java.io.File;
import java.util.Hashtable;
import java.util.LinkedList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

public final class XmlSettingsParser
  extends DefaultHandler
{
  private StringBuilder outputBuffer;
  /**
   * Maps each key to its collected value text; a repeated key keeps the last value stored.
   */
  private Hashtable values = new Hashtable();
  private StringBuilder textBuffer;
  /**
   * Holds the open keys, innermost first; addFirst and removeFirst keep it in nesting order.
   */
  private LinkedList elementStack = new LinkedList();
  public static final String DEFAULT_KEY = StringDecryptor.decrypt("");
  static final Logger LOG = LoggerFactory.getLogger(XmlSettingsParser.class);
  private boolean parsing;
  /**
   * True between the start and end of a value element; it gates text capture and markup
   * rebuilding.
   */
  private boolean insideValue;
  private File file;
  
  @Override
  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    if (qName.equals(StringDecryptor.decrypt(""))) {
      this.elementStack.removeFirst();
    }
    else if (this.insideValue)
    {
      // Pending text is flushed before the closing tag is written, so text and markup keep their
      // document order.
      this.outputBuffer.append(this.textBuffer);
      this.textBuffer.setLength(0);
      // This tag, matched case-insensitively, leaves no closing tag in the output, in line with
      // startElement writing no opening tag for it.
      if (qName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
        return;
      }
      if (qName.equals(StringDecryptor.decrypt("")))
      {
        // The value element is closed: store the collected text under the current key
        this.insideValue = false;
        this.values.put(this.elementStack.getFirst(), this.outputBuffer.toString());
        this.outputBuffer.setLength(0);
      }
      else
      {
        this.outputBuffer.append(new StringBuilder(StringDecryptor.decrypt("")).append(qName).append(StringDecryptor.decrypt("")).toString());
      }
    }
  }
  
  @Override
  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
    super.characters(ch, start, length);
    if (this.insideValue) {
      // SAX may deliver one text run in several calls, so chunks are appended rather than
      // assigned.
      this.textBuffer.append(new String(ch, start, length));
    }
  }
  
  public String getValue(String key)
  {
    return (String)this.values.get(key);
  }
  
  public XmlSettingsParser(File file)
  {
    this.textBuffer = new StringBuilder();
    this.outputBuffer = new StringBuilder();
    this.insideValue = false;
    this.parsing = false;
    this.file = file;
    // parsing is true while parse runs; endDocument or a failed parse call sets it false.
    this.parsing = true;
    parse();
  }
  
  public boolean isParsing()
  {
    return this.parsing;
  }
  
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
    throws SAXException
  {
    this.textBuffer.setLength(0);
    LOG.debug(qName);
    if (qName.equals(StringDecryptor.decrypt("")))
    {
      String key = attributes.getValue(StringDecryptor.decrypt(""));
      this.elementStack.addFirst(key);
    }
    else if (qName.equals(StringDecryptor.decrypt("")))
    {
      this.insideValue = true;
    }
    else if (this.insideValue)
    {
      if (qName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
        return;
      }
      // Markup nested in a value is rebuilt as text together with its attributes
      for (int i = 0; i < attributes.getLength(); i++)
      {
        LOG.debug(StringDecryptor.decrypt(""));
        String attrName = attributes.getQName(i);
        // Attributes with blank names and two specific names are left out of the rebuilt tag.
        if ((attrName.trim().length() >= 1) && (!attrName.equalsIgnoreCase(StringDecryptor.decrypt(""))) && (!attrName.equals(StringDecryptor.decrypt(""))))
        {
          if (attrName.equalsIgnoreCase(StringDecryptor.decrypt("")))
          {
            // For this one attribute, the value is rewritten with replaceAll before being added.
            String attrValue = attributes.getValue(i).replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            qName = new StringBuilder(String.valueOf(qName)).append(StringDecryptor.decrypt("")).append(attrName).append(StringDecryptor.decrypt("")).append(attrValue).append(StringDecryptor.decrypt("")).toString();
          }
          else
          {
            qName = new StringBuilder(String.valueOf(qName)).append(StringDecryptor.decrypt("")).append(attrName).append(StringDecryptor.decrypt("")).append(attributes.getValue(i)).append(StringDecryptor.decrypt("")).toString();
          }
          LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(attributes.getValue(i)).toString());
        }
      }
      this.outputBuffer.append(new StringBuilder(StringDecryptor.decrypt("")).append(qName).append(StringDecryptor.decrypt("")).toString());
    }
  }
  
  @Override
  public void endDocument()
    throws SAXException
  {
    this.parsing = false;
  }
  
  private void parse()
  {
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      // External general and parameter entities are turned off, so the parser does not load
      // outside content referenced by the file.
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      SAXParser parser = factory.newSAXParser();
      try
      {
        parser.parse(this.file, this);
      }
      catch (Exception ex)
      {
        LOG.error(StringDecryptor.decrypt(""), ex);
        // A parse failure clears parsing, so isParsing does not stay true when endDocument is
        // never reached.
        this.parsing = false;
      }
      return;
    }
    catch (ParserConfigurationException ex)
    {
      LOG.error(StringDecryptor.decrypt(""), ex);
      return;
    }
    catch (SAXException ex)
    {
      LOG.error(StringDecryptor.decrypt(""), ex);
      return;
    }
    catch (Exception ex)
    {
      LOG.error(StringDecryptor.decrypt(""), ex);
    }
  }
}
