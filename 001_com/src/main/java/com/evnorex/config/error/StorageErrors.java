/*
 * Checked exception with thirteen message constants, twelve public and one private, decoded by
 * StringDecryptor while the class initializes. Reading any public constant from another class
 * triggers that initialization.
 */
package com.evnorex.config.error;

import unnamed.StringDecryptor;

/**
* An exception that carries one of these error messages.
*/
public final class StorageErrors extends Exception {
	public static final String MESSAGE_01 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_02 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_03 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_04 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_05 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_06 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_07 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_08 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_09 = StringDecryptor.decryptXorString("");
	/**
	 * Private, so only this class can use it.
	 */
	private static final String MESSAGE_10 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_11 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_12 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_13 = StringDecryptor.decryptXorString("");

	/**
	 * Decodes its default message on each construction.
	 */
	public StorageErrors() { super(StringDecryptor.decryptXorString("")); }

	/**
	 * A null argument is accepted and leaves getMessage returning null.
	 */
	public StorageErrors(String s) { super(s); }
}
