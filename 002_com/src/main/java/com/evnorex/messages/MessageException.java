/*
 * Checked exception that carries a message key and its arguments instead of text, so the message
 * can be formatted later. Its own getMessage stays null, because the constructor calls the
 * no-argument super constructor.
 */
package com.evnorex.messages;

public final class MessageException extends Exception {

	private String key;
	private Object[] arguments;

	public void setKey(String key) {
		this.key = key;
	}

	public MessageException(String key, Object[] args) {
		super();
		setKey ( key );
		setArguments( args );
	}

	public void setArguments( Object[] arguments ) {
		this.arguments = arguments;
	}

	public String getKey() {
		return key;
	}

	public Object[] getArguments() {
		return arguments;
	}

}
