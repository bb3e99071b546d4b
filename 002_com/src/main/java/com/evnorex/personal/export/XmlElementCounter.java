/*
 * Counts elements during a SAX parse run by the constructor; getCount reads the total afterwards.
 * Counting happens only after a container element, matched by name, starts, and stops when an
 * element with the end-check name closes. Inside that region, each start tag matching either of
 * two other names adds one.
 */
package com.evnorex.personal.export;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

public final class XmlElementCounter extends DefaultHandler {
    /**
     * Package-private state that only the SAX callbacks change during the constructor's parse.
     */
    int count = 0;

    boolean inTarget = false;

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // A single flag is kept, so counting stops at the first end tag with this name.
        if (qName.equals(StringDecryptor.decrypt(""))) {
            inTarget = false;
        }
    }

    public XmlElementCounter(File f) {

        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Do not resolve external entities
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = spf.newSAXParser();

            // Parse errors are only printed, so after a bad file getCount returns whatever was
            // counted before the failure.
            parser.parse(f, this);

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
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        // The container check comes first; the counted names are tested only once inTarget is set.
        if (qName.equals(StringDecryptor.decrypt(""))) {
            inTarget = true;
        } else if (inTarget
                && qName.equals(StringDecryptor.decrypt(""))) {
            count++;
        } else if (inTarget
                && qName.equals(StringDecryptor.decrypt(""))) {
            count++;
        }

    }
}
