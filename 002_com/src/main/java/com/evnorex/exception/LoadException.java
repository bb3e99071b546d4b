/*
 * IOException subtype whose no-argument constructor delegates with a message obtained from
 * StringDecryptor.
 */
package com.evnorex.exception;

import java.io.IOException;

import unnamed.StringDecryptor;

public final class LoadException extends IOException {

	public LoadException(String s) {
		super(s);
	}
	
	public LoadException() {
		this(StringDecryptor.decrypt(""));
	}
}
