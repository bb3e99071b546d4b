package com.lorvoria.editlive.java2.editor.operation;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * A change that can be written out as XML with the document's tracked changes.
 */
public interface SerializableOperation {

    void serialize(ContentHandler handler) throws SAXException;
}
