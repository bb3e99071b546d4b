/*
 * Wraps a Xerces SAXParser that sends its events to a PropertyListHandler and reports errors
 * through a LoggingErrorHandler. Callers construct it, call parse with a document location, then
 * read the result list from getItems. main runs it from the command line: it builds a file path
 * from a system property, parses that file, and logs each item through logEntry.
 */
package com.evnorex.config.xml;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import com.evnorex.report.xml.LoggingErrorHandler;

import unnamed.StringDecryptor;

public final class XmlConfigReader
{

    private PropertyListHandler handler;
    public static final String KEY_1 = StringDecryptor.decrypt("");
    public static final String KEY_2 = StringDecryptor.decrypt("");
    private static Logger log = Logger.getLogger(com.evnorex.config.xml.XmlConfigReader.class);
    public static final String KEY_3 = StringDecryptor.decrypt("");
    public static final String KEY_4 = StringDecryptor.decrypt("");
    public static final String KEY_5 = StringDecryptor.decrypt("");
    public static final String KEY_6 = StringDecryptor.decrypt("");
    public static final String KEY_7 = StringDecryptor.decrypt("");
    public static final String KEY_8 = StringDecryptor.decrypt("");
    public static final String KEY_9 = StringDecryptor.decrypt("");
    public static final String KEY_10 = StringDecryptor.decrypt("");
    public static final String KEY_11 = StringDecryptor.decrypt("");
    public static final String KEY_12 = StringDecryptor.decrypt("");
    public static final String KEY_13 = StringDecryptor.decrypt("");
    public static final String KEY_14 = StringDecryptor.decrypt("");
    public static final String KEY_15 = StringDecryptor.decrypt("");
    /**
     * Both setters act on this parser; replacing the content handler leaves getItems still reading
     * from the original handler, which then gets no events.
     */
    private XMLReader reader;
    public static final String KEY_16 = StringDecryptor.decrypt("");
    public static final String KEY_17 = StringDecryptor.decrypt("");
    public static final String KEY_18 = StringDecryptor.decrypt("");
    public static final String KEY_19 = StringDecryptor.decrypt("");
    public static final String KEY_20 = StringDecryptor.decrypt("");

    /**
     * Logs ten fixed fields of one item, each line tagged with the item index, then every
     * key/value pair of up to two nested tables. Missing fields are logged as null; nested tables
     * print in Hashtable enumeration order, which is unspecified.
     */
    private void logEntry(Hashtable hashtable, int i)
    {
        log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(i).append(StringDecryptor.decrypt("")).append(hashtable.get(StringDecryptor.decrypt(""))).toString())));
        log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(i).append(StringDecryptor.decrypt("")).append(hashtable.get(StringDecryptor.decrypt(""))).toString())));
        log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(i).append(StringDecryptor.decrypt("")).append(hashtable.get(StringDecryptor.decrypt(""))).toString())));
        log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(i).append(StringDecryptor.decrypt("")).append(hashtable.get(StringDecryptor.decrypt(""))).toString())));
        log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(i).append(StringDecryptor.decrypt("")).append(hashtable.get(StringDecryptor.decrypt(""))).toString())));
        log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(i).append(StringDecryptor.decrypt("")).append(hashtable.get(StringDecryptor.decrypt(""))).toString())));
        log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(i).append(StringDecryptor.decrypt("")).append(hashtable.get(StringDecryptor.decrypt(""))).toString())));
        log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(i).append(StringDecryptor.decrypt("")).append(hashtable.get(StringDecryptor.decrypt(""))).toString())));
        log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(i).append(StringDecryptor.decrypt("")).append(hashtable.get(StringDecryptor.decrypt(""))).toString())));
        log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(i).append(StringDecryptor.decrypt("")).append(hashtable.get(StringDecryptor.decrypt(""))).toString())));
        Hashtable hashtable1;
        if((hashtable1 = (Hashtable)hashtable.get(StringDecryptor.decrypt(""))) != null)
        {
            Enumeration enumeration = hashtable1.keys();
            // The loop's init step logs a header line once before the pairs.
            for(log.info(((Object) (StringDecryptor.decrypt(""))));enumeration.hasMoreElements();)
            {
                String key = (String)enumeration.nextElement();
                log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(key).append(StringDecryptor.decrypt("")).append(hashtable1.get(key)).toString())));
            }

        }
        if((hashtable1 = (Hashtable)hashtable.get(StringDecryptor.decrypt(""))) != null)
        {
            Enumeration enumeration1 = hashtable1.keys();
            for(log.info(((Object) (StringDecryptor.decrypt(""))));enumeration1.hasMoreElements();)
            {
                String key = (String)enumeration1.nextElement();
                log.info(((Object) (new StringBuilder(StringDecryptor.decrypt("")).append(key).append(StringDecryptor.decrypt("")).append(hashtable1.get(key)).toString())));
            }

        }
    }

    public void setErrorHandler(ErrorHandler errorhandler)
    {
        reader.setErrorHandler(errorhandler);
    }

    public void setContentHandler(ContentHandler contenthandler)
    {
        reader.setContentHandler(contenthandler);
    }

    public static void main(String args[])
    {
        // Gives log4j a console appender so the info lines below are printed.
        BasicConfigurator.configure();
        try
        {
            XmlConfigReader xmlconfigreader = new XmlConfigReader(true);
            // If the property is unset, s is null and File treats the second argument as a path on
            // its own.
            String s = System.getProperty(StringDecryptor.decrypt(""));
            File file = new File(s, StringDecryptor.decrypt(""));
            log.info(((Object) (file.getAbsolutePath())));
            xmlconfigreader.parse(file.getAbsolutePath());
            Vector vector = xmlconfigreader.getItems();
            for(int i = 0; i < vector.size(); i++)
                xmlconfigreader.logEntry((Hashtable)vector.elementAt(i), i);

        }
        catch(Exception exception)
        {
            // Every failure ends here, so main prints the trace and returns normally.
            exception.printStackTrace();
        }
    }

    public void parse(String s)
        throws IOException, SAXException
    {
        // The string is passed to the parser as a system identifier.
        reader.parse(s);
    }

    /**
     * Valid only after parse; it returns the handler's list, which the handler may keep filling on
     * later parses.
     */
    public Vector getItems()
    {
        return handler.getEntries();
    }

    public XmlConfigReader(boolean flag)
        throws SAXException
    {
        handler = null;
        reader = new SAXParser();
        handler = new PropertyListHandler();
        setContentHandler(handler);
        setErrorHandler(new LoggingErrorHandler());
        // flag sets one parser feature on or off; the no-argument constructor passes true.
        reader.setFeature(StringDecryptor.decrypt(""), flag);
        // Do not resolve external entities
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    }

    public XmlConfigReader()
        throws SAXException
    {
        this(true);
    }

}
