package com.evnorex.common.node;

import com.evnorex.cache.TextUtil;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import unnamed.StringDecryptor;

/**
 * Implements a tree leaf node containing a single String. This leaf node keeps the value
 * internally in an escaped form and unescapes it when converted to a String.
 * 
 */
public final class StringValue extends Node2 implements Externalizable {

	/**
	 * The escaped value of the string contained within the object.
	 */
	private String text;

	private final String marker = StringDecryptor.decryptXorString("");

	@Override
	public Node2 copy() {
		return new StringValue(text);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object
	 */
	@Override
	public boolean equals(Object other) {
		if ((other != null) && (other instanceof StringValue)) {
			return this.text.equals(((StringValue) other).text);
		} else
			return false;
	}

	/**
	 * The constructor.
	 * 
	 */
	public StringValue(String newText) {
		super();
		String next = newText;
		if (newText != null) {
			next = TextUtil.replaceAll(newText, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		}
		this.text = next;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see Externalizable
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(this.text);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see Externalizable
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		this.text = (String) in.readObject();
	}

	@Override
	public String toString() {
		return text == null ? null : TextUtil.replaceAll(text, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}

	/**
	 * The constructor.
	 */
	public StringValue() {
		this.text = new String();
	}

}
