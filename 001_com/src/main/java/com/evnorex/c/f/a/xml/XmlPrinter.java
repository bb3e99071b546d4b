package com.evnorex.c.f.a.xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Writes DOM nodes as UTF-8 XML to a file, indented when asked.
 */
public final class XmlPrinter {

    private final boolean indent;
    private final Writer out;

    public XmlPrinter(boolean indent, String fileName) throws UnsupportedEncodingException, IOException {
        this.indent = indent;
        out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
    }

    public void writeNode(Node node) throws IOException {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
            transformer.transform(new DOMSource(node), new StreamResult(out));
            out.flush();
        } catch (TransformerException ex) {
            throw new IOException(ex.getMessage());
        }
    }

    public void close() throws IOException {
        out.close();
    }
}
