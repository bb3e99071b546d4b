/*
 * Counts XML elements of two given names that appear while a given container element is open,
 * parsing the whole file with SAX in the constructor. getCount returns the total after
 * construction. Parse errors are printed, and the count reached before the error is kept. All
 * element names come from decrypted strings.
 */
package com.evnorex.personal.importer;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

/**
 * DefaultHandler supplies no-op callbacks for every event not overridden here.
 */
public final class XmlElementCounter extends DefaultHandler {

    int count = 0;
    boolean insideTarget = false;

    public XmlElementCounter(File file) {

        try {
            // If the factory does not support one of these features, the exception is printed and
            // the count stays 0 because parsing never starts.
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // do not resolve external entities or DTDs
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            SAXParser sp = spf.newSAXParser();
            sp.parse(file, this);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getCount() {
        return count;
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // A flag, not a depth counter: any closing container ends counting, even when containers
        // are nested.
        if (qName.equals(StringDecryptor.decryptXorString(""))) {
            insideTarget = false;
        }

    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {

        super.startElement(uri, localName, qName, attributes);

        // Matching uses qualified names, so a prefixed element name must match exactly; opening
        // the container is checked before either counted name.
        if (qName.equals(StringDecryptor.decryptXorString(""))) {
            insideTarget = true;
        } else if (insideTarget && qName.equals(StringDecryptor.decryptXorString(""))) {
            this.count += 1;
        } else if (insideTarget && qName.equals(StringDecryptor.decryptXorString(""))) {
            this.count += 1;
        }
    }

}
