/*
 * Key-to-object attribute map that ConfigCipher serializes and encrypts when it is a RecordParser.
 */
package com.evnorex.crypto;

public interface AttributeStore {
	public void setAttribute(final String key, final Object value);
	public Object getAttribute(final String key);
}
