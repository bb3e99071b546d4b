package com.evnorex.personal.view.documents;

import com.evnorex.multipart.NameValuePair;

import java.io.File;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a saved layout back from the XML that LocationList and Location write: the root element
 * holds the layout's parameters and its locations; a location has three attributes (name, x, y)
 * and holds its own name and value pairs; a name and value pair has two attributes. Elements
 * without attributes inside the root only group the others.
 */
final class ConfigParser extends DefaultHandler {

    private LocationList list;
    private Location current;
    private int depth;
    private int locationDepth;

    public ConfigParser() {
    }

    /** The layout in the file; an exception when the file is no layout. */
    public LocationList load(File file) throws Exception {
        list = null;
        current = null;
        depth = 0;
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // external entities are never resolved
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser parser = factory.newSAXParser();
        try {
            parser.parse(file, this);
        } catch (SAXException se) {
            Exception e = se.getException();
            throw e != null ? e : se;
        }
        return list;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        depth++;
        if (depth == 1) {
            if (attributes.getLength() != 0) {
                throw new SAXException("layout element with attributes: " + qName);
            }
            list = new LocationList();
        } else if (attributes.getLength() == 0) {
            // a group of parameters or of locations
        } else if (attributes.getLength() == 3 && current == null) {
            String name = attributes.getValue(0).trim();
            try {
                current = new Location(name, Double.parseDouble(attributes.getValue(1).trim()),
                        Double.parseDouble(attributes.getValue(2).trim()));
            } catch (NumberFormatException e) {
                throw new SAXException(e);
            }
            locationDepth = depth;
            list.add(current);
        } else if (attributes.getLength() == 2) {
            NameValuePair pair = new NameValuePair(attributes.getValue(0).trim(), attributes.getValue(1));
            if (current != null) {
                current.addAttribute(pair);
            } else {
                list.addParameter(pair);
            }
        } else {
            throw new SAXException("unexpected element in a layout: " + qName);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (current != null && depth == locationDepth) {
            current = null;
        }
        depth--;
    }
}
