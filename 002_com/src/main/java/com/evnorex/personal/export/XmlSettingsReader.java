/*
 * Parses an XML file with SAX in its constructor and stores captured content per named section in
 * values, which getValue reads back. startElement pushes a section name, taken from an attribute,
 * onto elementStack and starts capture at a marker element. While capturing, it writes each
 * element name with its attributes into contentBuffer, and characters collects text in textBuffer.
 * endElement moves that text into contentBuffer and appends the element name. At the end marker it
 * stores the buffer under the innermost section name and stops capture. isParsing turns false
 * after endDocument or when saxParser.parse throws.
 */
package com.evnorex.personal.export;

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

public final class XmlSettingsReader extends DefaultHandler {
    static final Logger logger = LoggerFactory.getLogger(XmlSettingsReader.class);

    /**
     * Maps a section name to its captured content. Hashtable rejects null keys and values.
     */
    private Hashtable values = new Hashtable();

    /**
     * Accumulates the current capture and is cleared only when a capture is stored.
     */
    private StringBuilder contentBuffer;

    /**
     * The innermost section name is at the front: addFirst on start and removeFirst on end, so the
     * outer name is restored when a nested section closes.
     */
    private LinkedList elementStack;

    private boolean capturing;

    private boolean parsing;
    
    private File sourceFile;
    
    /**
     * Holds character data since the last tag. It is reset at every startElement, so text that
     * comes before a child's start tag is dropped.
     */
    private StringBuilder textBuffer;
    
    public final static String rootName = StringDecryptor
    .decrypt("");
    
    public String getValue(final String name) {
        return (String) values.get(name);
    }

    /**
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
     *      java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(final String uri, final String localName,
            String qName, final Attributes attributes) throws SAXException {
        textBuffer.setLength(0);
        logger.debug(qName);
        // Sections are handled before the capturing check, so they are tracked even outside a
        // capture.
        if (qName.equals(StringDecryptor.decrypt("")))
        {
            final String name = attributes
                    .getValue(StringDecryptor.decrypt(""));
            
            // If the attribute is absent, getValue returns null and that null is pushed.
            elementStack.addFirst(name);
            return;
        }
        if (qName.equals(StringDecryptor.decrypt(""))) {
            capturing = true;
            return;
        }
        // Outside a capture, other elements are ignored entirely, attributes included.
        if (!capturing)
        {
            return;
        }
        // Elements with this name, compared ignoring case, write nothing; their end tags are also
        // skipped in endElement.
        if (qName.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            return;
        }

        // Attributes are folded into qName so the element is written in one append below. Blank
        // keys and the two excluded keys are left out.
        for (int i = 0; i < attributes.getLength(); i++) {

            logger.debug(StringDecryptor.decrypt(""));
            final String key = attributes.getQName(i);
            if (key.trim().length() < 1) continue;

            if ((key.equalsIgnoreCase(StringDecryptor.decrypt("")))
                    || (key.equals(StringDecryptor.decrypt(""))))
            {
                continue;
            }
            if (key.equalsIgnoreCase(StringDecryptor.decrypt("")))
            {
                String value = attributes.getValue(i);
                // replaceAll treats its first argument as a regular expression, and this rewrite
                // applies only to the one attribute matched above.
                value = value.replaceAll(StringDecryptor
                        .decrypt(""), StringDecryptor
                        .decrypt(""));
                
                qName = new StringBuilder(String.valueOf(qName)).append(StringDecryptor
                        .decrypt("")).append(key).append(
                                StringDecryptor
                                        .decrypt("")).append(value).append
                        (StringDecryptor
                                .decrypt("")).toString();
            } else
            {
                qName = new StringBuilder(String.valueOf(qName)).append(StringDecryptor
                        .decrypt("")).append(key).append(StringDecryptor
                        .decrypt("")).append(attributes.getValue(i)).append
                        (StringDecryptor
                                .decrypt
                                        ("")).toString();
            }
            logger.debug(new StringBuilder(StringDecryptor
                    .decrypt("")).append(attributes.getValue(i)).toString());
        }

        contentBuffer.append(new StringBuilder(StringDecryptor
                .decrypt("")).append(qName).append(StringDecryptor
                .decrypt("")).toString());

    }

    /**
     * Called only from the constructor. Every catch logs and returns, so construction succeeds on
     * a bad file, and getValue then returns null for sections not reached.
     */
    private void parse()
    {
        try
        {
            final SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            // Do not resolve external entities
            saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            final SAXParser saxParser = saxParserFactory.newSAXParser();
            try
            {
                saxParser.parse(sourceFile, this);
            } catch (Exception e)
            {

                logger.error(StringDecryptor.decrypt(""), e);
                // Only a failure inside parse clears parsing; a configuration failure caught below
                // leaves it true.
                parsing = false;
            }
            
        } catch (ParserConfigurationException parserConfigurationException)
        {
            logger.error(StringDecryptor.decrypt(""), parserConfigurationException);        
        } catch (SAXException saxException)
        {
            logger.error(StringDecryptor.decrypt(""), saxException);
        }
        catch(Exception e)
        {
            logger.error(StringDecryptor.decrypt(""), e);
        }
    }
    

    /**
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    @Override
    public void characters(final char[] ch, final int start, final int length)
            throws SAXException {
        super.characters(ch, start, length);
        // Text is kept only during a capture.
        if (capturing)
        {
        	textBuffer.append(new String(ch,start,length));
        }
        
    }

    /**
     * Creates a new instance of <code>XmlSettingsReader</code>.
     * 
     * @param aSourceFile
     */
    public XmlSettingsReader(final File aSourceFile) {
        super();
        elementStack = new LinkedList();
        textBuffer = new StringBuilder();
        contentBuffer = new StringBuilder();
        capturing = false;
        parsing = false;
        sourceFile = aSourceFile;
        // Set just before parse so that isParsing reads true during the callbacks until
        // endDocument clears it.
        parsing = true;
        parse();
    }

    /**
     * @see org.xml.sax.helpers.DefaultHandler#endDocument()
     */
    @Override
    public void endDocument() throws SAXException {
        parsing = false;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(final String uri, final String localName,
            final String qName) throws SAXException {
        
        // A section's end pops its name, even outside a capture.
        if (qName.equals(StringDecryptor
                .decrypt("")))
        {
            elementStack.removeFirst();
            return;
        }
        if (!capturing) return;
        // Text is moved in before the element name is appended, so an element's text comes before
        // its closing part in the stored string.
        contentBuffer.append(textBuffer);
        textBuffer.setLength(0);
        if (qName.equalsIgnoreCase(StringDecryptor
                .decrypt("")))
            return;

        // At the end marker, the capture is stored under the innermost section. A later capture in
        // the same section replaces the earlier one.
        if (qName.equals(StringDecryptor.decrypt("")))
        {
            capturing = false;
            values.put(elementStack.getFirst(), contentBuffer.toString());
            contentBuffer.setLength(0);
        } else
            contentBuffer.append(new StringBuilder(StringDecryptor
                    .decrypt("")).append(qName).append(StringDecryptor
                    .decrypt("")).toString());
    }

    /**
     * @return the parsing
     */
    public boolean isParsing()
    {
        return parsing;
    }

	
}
