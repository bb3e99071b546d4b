package com.evnorex.common.model.history;

/**
 * Format error in an XML document.
 */
public final class XmlFormatException extends Exception {
	/**
	 * Constructor
	 * @param msg
	 */
	public XmlFormatException(String msg) {
		super(msg);
	}
}
