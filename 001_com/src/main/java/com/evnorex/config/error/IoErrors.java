/*
 * Checked exception with nine message constants, each decoded once by StringDecryptor while the
 * class initializes. If any decode throws, initialization aborts with ExceptionInInitializerError,
 * and later uses of the class fail with NoClassDefFoundError.
 */
package com.evnorex.config.error;

import unnamed.StringDecryptor;

public final class IoErrors extends Exception {
	public static final String MESSAGE_01 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_02 = StringDecryptor.decryptXorString("");
	private static final String MESSAGE_03 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_04 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_05 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_06 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_07 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_08 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_09 = StringDecryptor.decryptXorString("");

	/**
	 * The default message is decoded on each call rather than cached.
	 */
	public IoErrors() { super(StringDecryptor.decryptXorString("")); }

	public IoErrors(String s) { super(s); }
}
