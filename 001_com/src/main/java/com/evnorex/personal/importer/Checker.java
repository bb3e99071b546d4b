package com.evnorex.personal.importer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

/**
 * Reads a planned import file through once, in the background, and keeps the notes of each of
 * its records by the record's key; the import waits while isRunning() and then asks for the notes
 * of each node it makes (getNotes, null for a record without notes).
 */
final class Checker {

    private static final Logger log = LoggerFactory.getLogger(Checker.class);

    private final Thread thread;
    private final Map<String, String> notes = new HashMap<String, String>();

    Checker(final File file) {
        thread = new Thread(new Runnable() {
            public void run() {
                try {
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    factory.newSAXParser().parse(file, new NotesReader());
                } catch (Exception ex) {
                    log.error(StringDecryptor.decryptXorString(""), ex);
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    boolean isRunning() {
        return thread.isAlive();
    }

    /** The notes of the record with that key, or null. */
    String getNotes(String key) {
        synchronized (notes) {
            return key == null ? null : notes.get(key);
        }
    }

    /** Keeps the text of each record's notes element under the text of its key element. */
    private final class NotesReader extends DefaultHandler {
        private final StringBuilder text = new StringBuilder();
        private String key = null;

        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            text.setLength(0);
        }

        public void characters(char[] ch, int start, int length) {
            text.append(ch, start, length);
        }

        public void endElement(String uri, String localName, String qName) {
            if (qName.equals(StringDecryptor.decryptXorString(""))) {
                key = text.toString().trim();
            } else if (qName.equals(StringDecryptor.decryptXorString("")) && key != null) {
                synchronized (notes) {
                    notes.put(key, text.toString());
                }
            }
            text.setLength(0);
        }
    }
}
