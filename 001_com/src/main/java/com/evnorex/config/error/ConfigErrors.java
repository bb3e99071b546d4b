/*
 * Checked exception with six message constants, each decoded once by StringDecryptor when the
 * class initializes. Callers pass one of these constants, or their own text, to the String
 * constructor.
 */
package com.evnorex.config.error;

import unnamed.StringDecryptor;

/**
* An exception that carries one of these error messages.
*/
public final class ConfigErrors extends Exception {
	public static final String MESSAGE_01 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_02 = StringDecryptor.decryptXorString("");
	private static final String MESSAGE_03 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_04 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_05 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_06 = StringDecryptor.decryptXorString("");

	/**
	 * Decodes its default message anew on every construction, unlike the cached constants.
	 */
	public ConfigErrors() { super(StringDecryptor.decryptXorString("")); }

	public ConfigErrors(String s) { super(s); }
}
