/*
 * Checked exception carrying a caller message, or one from StringDecryptor when none is given.
 */
package com.evnorex.exception;

import unnamed.StringDecryptor;

public final class ConfigException extends Exception {

	public ConfigException(String s) {
		super(s);
	}
	
	public ConfigException() {
		super(StringDecryptor.decrypt(""));
	}
}
