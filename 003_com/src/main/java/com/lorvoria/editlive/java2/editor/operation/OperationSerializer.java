package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.util.SaxUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes changes as the tracked changes XML that OperationUnserializer reads: a root element of
 * version 1.0 holding one element per change.
 */
public class OperationSerializer {

    private OperationSerializer() {
    }

    public static String serializeOperations(String encoding, Collection operations)
            throws SAXException, TransformerConfigurationException, UnsupportedEncodingException {
        SAXTransformerFactory factory = (SAXTransformerFactory) TransformerFactory.newInstance();
        TransformerHandler handler = factory.newTransformerHandler();
        handler.getTransformer().setOutputProperty(OutputKeys.ENCODING, encoding);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        handler.setResult(new StreamResult(out));

        handler.startDocument();
        AttributesImpl attrs = new AttributesImpl();
        SaxUtils.addAttribute(attrs, "version", "1.0");
        SaxUtils.startElement(handler, "trackchanges", attrs);
        for (Iterator i = operations.iterator(); i.hasNext();) {
            ((SerializableOperation) i.next()).serialize(handler);
        }
        SaxUtils.endElement(handler, "trackchanges");
        handler.endDocument();
        return out.toString(encoding);
    }
}
