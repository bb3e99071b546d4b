/*
 * Key-to-object store. EncryptedRecordFile accepts any store but serializes it only when it is a
 * Record.
 */
package com.evnorex.crypto;

public interface ValueStore {
	public void put(String key, Object value);

	public Object get(String key);
}
