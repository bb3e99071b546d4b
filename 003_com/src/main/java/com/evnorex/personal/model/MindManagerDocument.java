package com.evnorex.personal.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the notes of the topics of a MindManager document (the Document.xml of a .mmap file) on a
 * background thread: for each topic, by its OId, the XHTML of its notes. The importers wait while
 * it is busy, then ask for the notes of each topic they import.
 */
public class MindManagerDocument extends DefaultHandler {

    private final Map notesById = new HashMap();
    private final Stack topicIds = new Stack();
    private StringBuffer notes;
    private int notesDepth;
    private volatile boolean busy = true;

    public MindManagerDocument(final File documentFile) {
        new Thread("MindManagerDocument") {
            public void run() {
                try {
                    if (documentFile.exists()) {
                        SAXParserFactory factory = SAXParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        SAXParser parser = factory.newSAXParser();
                        parser.parse(documentFile, MindManagerDocument.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    busy = false;
                }
            }
        }.start();
    }

    /** Whether the document is still being read. */
    public boolean isBusy() {
        return busy;
    }

    public boolean isLoading() {
        return busy;
    }

    /** The XHTML notes of the topic with the given OId, or null when it has none. */
    public synchronized String getNotes(String topicId) {
        return topicId == null ? null : (String) notesById.get(topicId);
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = localName != null && localName.length() > 0 ? localName : qName;
        if (notes != null) {
            notesDepth++;
            notes.append('<').append(name);
            for (int i = 0; i < attributes.getLength(); i++) {
                String attribute = attributes.getLocalName(i);
                if (attribute == null || attribute.length() == 0) {
                    attribute = attributes.getQName(i);
                }
                notes.append(' ').append(attribute).append("=\"").append(escape(attributes.getValue(i))).append('"');
            }
            notes.append('>');
        } else if (name.equals("Topic")) {
            topicIds.push(attributes.getValue("OId"));
        } else if (name.equals("NotesXhtmlData") && !topicIds.isEmpty()) {
            notes = new StringBuffer();
            notesDepth = 0;
        }
    }

    public void endElement(String uri, String localName, String qName) {
        String name = localName != null && localName.length() > 0 ? localName : qName;
        if (notes != null) {
            if (notesDepth > 0) {
                notesDepth--;
                notes.append("</").append(name).append('>');
                return;
            }
            Object topicId = topicIds.peek();
            if (topicId != null) {
                synchronized (this) {
                    notesById.put(topicId, notes.toString());
                }
            }
            notes = null;
        } else if (name.equals("Topic") && !topicIds.isEmpty()) {
            topicIds.pop();
        }
    }

    public void characters(char[] ch, int start, int length) {
        if (notes != null) {
            notes.append(escape(new String(ch, start, length)));
        }
    }

    private static String escape(String text) {
        StringBuffer out = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '&') {
                out.append("&amp;");
            } else if (c == '"') {
                out.append("&quot;");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
