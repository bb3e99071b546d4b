/*
 * Collects log output in an in-memory string instead of a file, reusing FileLog's indent and
 * atLineStart state. write and writeLine are routed to the two append methods, and clear empties
 * the buffer. The inherited newLine calls the overridden writeLine, so its output also goes to the
 * buffer.
 */
package com.evnorex.util;

import unnamed.StringDecryptor;

final public class IndentedFileLog extends FileLog{
	protected String buffer = StringDecryptor.decrypt("");
	
	public IndentedFileLog(){
		super();
	}

	public synchronized void write(String arg){
		appendText(arg, true);
	}
	
	public synchronized void writeLine(String arg){
		appendLineIndented(arg, indent);
	}
	
	public synchronized void clear(){
		buffer = StringDecryptor.decrypt("");
	}
	
	public String getBuffer(){
		return buffer;
	}
	
	public synchronized void appendText(String arg, boolean applyIndent){
		if(arg != null){
			String s = StringDecryptor.decrypt("");
			// With applyIndent false, no indent is added even at the start of a line, but the line
			// is still marked as started.
			if(applyIndent == true && atLineStart == true){
				for(int i = 0; i < indent; i++)
					s = s + StringDecryptor.decrypt("");
			}

			buffer = buffer + s + arg;
			
			atLineStart = false;
		}		
	}
	
	/**
	 * The parameter indent hides the field, so a caller can indent one line differently, for
	 * example by 4 while the field is 1, without changing the field.
	 */
	public synchronized void appendLineIndented(String arg, int indent){
		if(arg != null){
			String s = StringDecryptor.decrypt("");
			if(atLineStart == true){
				for(int i = 0; i < indent; i++){
					s = s + StringDecryptor.decrypt("");
				}
			}
			buffer = buffer + s + arg + StringDecryptor.decrypt("");
			atLineStart = true;
		}
	
	}	
}
