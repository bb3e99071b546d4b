/*
 * Holds a keyed, titled collection of Tag2 elements in a Vector, kept in insertion order, with
 * access by index and count and emptiness checks. Eight public string constants are built through
 * StringDecryptor when the class loads, seven in the static block and one at its declaration. The
 * title gets its initial value the same way.
 */
package com.evnorex.c.d.d.binding;

import com.evnorex.db.pool.Tag2;

import java.util.Vector;

import unnamed.StringDecryptor;

public final class Section {

	public static final String PRESET_FIRST;

	public static final String PRESET_SECOND;


	public static final String PRESET_THIRD;


	public static final String PRESET_FOURTH;



	public static final String PRESET_FIFTH;


	public static final String PRESET_SIXTH;


	public static final String PRESET_SEVENTH;

	public Vector getElements() {
		return elements;
	}



	private Vector elements;
	public static final String PRESET_EIGHTH = StringDecryptor.decryptXorString("");

	/**
	 * Every new section keeps this title until setTitle replaces it.
	 */
	private String title = StringDecryptor.decryptXorString("");

	private String key;

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isEmpty() {
		return elements.isEmpty();
	}

	public Section(String key) {
		this.elements = new Vector();
		setKey(key);
	}

	public String getKey() {
		return key;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException when i is negative or not below getCount().
	 */
	public Tag2 getElement(int i) {
		return (Tag2) elements.elementAt(i);
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getCount() {
		return elements.size();
	}

	public String getTitle() {
		return title;
	}

	public void addElement(Tag2 element) {
		elements.addElement(element);
	}

	static {
		PRESET_FIRST = StringDecryptor.decryptXorString("");
		PRESET_SECOND = StringDecryptor.decryptXorString("");
		PRESET_THIRD = StringDecryptor.decryptXorString("");
		PRESET_FOURTH = StringDecryptor.decryptXorString("");
		PRESET_FIFTH = StringDecryptor.decryptXorString("");
		PRESET_SIXTH = StringDecryptor.decryptXorString("");
		PRESET_SEVENTH = StringDecryptor.decryptXorString("");
	}
}
