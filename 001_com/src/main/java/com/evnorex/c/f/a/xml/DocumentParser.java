package com.evnorex.c.f.a.xml;

import org.w3c.dom.Document;

/**
 * Parses an XML document named by its system id (a file path or URL) into a DOM.
 */
public interface DocumentParser {

    public Document parse(String systemId) throws Exception;
}
