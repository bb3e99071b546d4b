/*
 * Holds one node's label text and an optional TextBuffer. setText swaps null for a fixed default,
 * and the buffer stays null until the reader first sees a counted enclosing element inside the
 * node.
 */
package com.evnorex.config.table.text;

import unnamed.StringDecryptor;

final class ElementNode {

	private String text;
	private TextBuffer buffer;
	
	public ElementNode() {
		this.text = StringDecryptor.decryptXorString( "" );
		this.buffer = null;
	}
	
	public void setText( String value ) {
		this.text = ( value != null ) ? value : StringDecryptor.decryptXorString( "" );
	}
	
	public String getText() {
		return this.text;
	}
	
	public void setBuffer( TextBuffer buffer ) {
		this.buffer = buffer;
	}
	
	public TextBuffer getBuffer() {
		return this.buffer;
	}
}
