/*
 * Parses an XML document named by a system identifier into a DOM Document, using one reusable
 * Xerces DOMParser.
 */
package com.evnorex.c.f.a.xml;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;

public final class XercesDocumentParser
  implements DocumentParser{
    public XercesDocumentParser(){
        parser = new DOMParser();
    }

    /**
     * The features are set again on each call; getDocument returns the tree from the latest parse
     * only, so each result has to be taken before the next call.
     */
    @Override
    public org.w3c.dom.Document parse(String s)
        throws Exception{
        Document doc = null;
        // external entities are not resolved
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parser.parse(s);
        doc = parser.getDocument();
        return doc;
    }

    DOMParser parser;
}
