/*
 * Collects text chunks in a StringBuffer and drops null or empty ones. toString and getText return
 * the same accumulated text, and clear empties it for reuse.
 */
package com.evnorex.config.table.text;

final class TextBuffer {

	private StringBuffer buffer;
	
	public TextBuffer() {
		this.buffer = new StringBuffer();
	}
	
	public String toString() {
		return this.buffer.toString();
	}
	
	public int length() {
		return this.buffer.length();
	}
	
	public void append( String text ) {
		if ( text != null ) if ( text.length() > 0 ) this.buffer.append( text );
	}
	
	public String getText() {
		return this.buffer.toString();
	}
	
	public void clear() {
		if ( this.buffer.length() > 0 ) this.buffer.delete( 0, this.buffer.length() );
	}
}
