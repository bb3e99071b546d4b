/*
 * Serializable message carrying a single string, stored and returned as given, null before
 * setText.
 */
package com.evnorex.net.message;

public final class TextMessage implements Message
{
    public TextMessage() {}

	public String getText() { return text; }

	public void setText(String text_) { this.text = text_; }

	public static final int typeId = 8193;

	public static final long serialVersionUID = -3417426290354930167L;

	private String text;
}
