/*
 * Holds one node's label text and an optional ContentBuffer. setText swaps null for a fixed
 * default, and the buffer stays null until the reader first sees a text element inside the node.
 */
package com.evnorex.config.table.notes;

import unnamed.StringDecryptor;

final class XmlNode {

	private String text;
	private ContentBuffer buffer;
	
	public XmlNode() {
		this.text = StringDecryptor.decryptXorString( "" );
		this.buffer = null;
	}
	
	public void setText( String value ) {
		this.text = ( value != null ) ? value : StringDecryptor.decryptXorString( "" );
	}
	
	public String getText() {
		return this.text;
	}
	
	public void setBuffer( ContentBuffer buffer ) {
		this.buffer = buffer;
	}
	
	public ContentBuffer getBuffer() {
		return this.buffer;
	}
}
