/*
 * Serializable message wrapping one String, set by setText and returned as is by getText.
 */
package com.evnorex.transport.message;

public final class TextMessage implements Message	{
	public static final long SERIAL_VERSION_UID = -3417426290354930167L;
	public static final int TYPE_CODE = 8193;
	private String text;

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
