package com.evnorex.config.xml2;

import org.xml.sax.SAXException;

/**
 * A SAXException instance to signal that the XML file contains
 * a structure that the handler does not expect, and that any
 * further parsing following this point should be terminated.
 */

public final class StructureException extends SAXException
{

	/**
	 * Constructs a StructureException with the specified detail
	 * message.
	 * @param message the detail message
	 */
	public StructureException(String message) {
		super(message);
	}
}
