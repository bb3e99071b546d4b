/*
 * Holds Section objects in a Hashtable, keyed by each section's own key, with lookup, insertion
 * and key enumeration. It extends Vertex but does not support that type's tag accessors: each
 * overridden tag method only writes two info log lines, and those with a return type return null.
 */
package com.evnorex.c.d.d.binding;

import com.evnorex.db.pool.Tag2;
import com.evnorex.db.pool.Vertex;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class Catalog extends Vertex {


	public static final String PRESET_FIRST = StringDecryptor.decryptXorString("");
	public static final String PRESET_SECOND = StringDecryptor.decryptXorString("");
	
	private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(Catalog.class);


	/**
	 * Keyed by Section.getKey(). A putItem call with a key already present replaces the older
	 * section, and a null key makes Hashtable throw NullPointerException.
	 */
	private Hashtable items;

	/**
	 * Returns null when no section has the key.
	 */
	public Section findItem(String key) {
		return (Section) items.get(key);
	}

	// Unsupported on a catalog: only logs and returns null.
	@Override
	public Tag2 getTargetTag() {
		log.info((Object) StringDecryptor.decryptXorString(""));
		log.info((Object) StringDecryptor.decryptXorString(""));
		return null;
	}

	/**
	 * The given tag is dropped, not stored.
	 */
	@Override
	public void addTag(Tag2 Tag2) {
		log.info((Object) StringDecryptor.decryptXorString(""));
		log.info((Object) StringDecryptor.decryptXorString(""));
	}

	public Catalog(String name) {
		setName(name);
		items = new Hashtable();
	}

	@Override
	public Tag2 getSourceTag() {
		log.info((Object) StringDecryptor.decryptXorString(""));
		log.info((Object) StringDecryptor.decryptXorString(""));
		return null;
	}

	public Hashtable getItems() {
		return items;
	}

	public void putItem(Section item) {
		items.put(item.getKey(), item);
	}

	public Enumeration itemKeys() {
		return items.keys();
	}

	@Override
	public Tag2 getAuxTag() {
		log.info((Object) StringDecryptor.decryptXorString(""));
		log.info((Object) StringDecryptor.decryptXorString(""));
		return null;
	}

	@Override
	public Vector getTags() {
		log.info((Object) StringDecryptor.decryptXorString(""));
		log.info((Object) StringDecryptor.decryptXorString(""));
		return null;
	}
}
