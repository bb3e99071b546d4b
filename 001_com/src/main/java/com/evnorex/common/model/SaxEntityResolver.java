/*
 * Declares one SAX callback that maps a public and system identifier to an input source.
 */
package com.evnorex.common.model;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface SaxEntityResolver {

	public InputSource resolveEntity(String publicId, String systemId) throws SAXException;
}
