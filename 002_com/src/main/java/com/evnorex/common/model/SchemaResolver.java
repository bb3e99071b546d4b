/*
 * Resolves an XML entity's public and system identifiers to a SAX InputSource.
 */
package com.evnorex.common.model;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface SchemaResolver {
	
	InputSource resolve(String publicId, String systemId)
			throws SAXException;
}
