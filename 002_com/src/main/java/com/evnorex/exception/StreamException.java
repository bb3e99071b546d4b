/*
 * IOException subtype; the no-argument form passes a StringDecryptor message to the String
 * constructor.
 */
package com.evnorex.exception;

import java.io.IOException;

import unnamed.StringDecryptor;

public final class StreamException extends IOException {

	public StreamException(String s) {
		super(s);
	}
	
	public StreamException() {
		this(StringDecryptor.decrypt(""));
	}
}
