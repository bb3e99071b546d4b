/*
 * Checked exception carrying thirty-one message constants, thirty public and one private, all
 * decoded by StringDecryptor in declaration order during class initialization. Because the values
 * come from method calls, they are not compile-time constants: callers read each field at run
 * time, and the first such read triggers initialization of this class. Throwing code either passes
 * one of these constants to the String constructor or uses the no-argument constructor for the
 * default text.
 */
package com.evnorex.config.error;

import unnamed.StringDecryptor;

/**
* An exception that carries one of these error messages.
*/
public final class ParseErrors extends Exception {
	/**
	 * Declared final, so each field is assigned exactly once and its decoded text cannot be
	 * replaced at run time.
	 */
	public static final String MESSAGE_01 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_02 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_03 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_04 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_05 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_06 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_07 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_08 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_09 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_10 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_11 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_12 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_13 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_14 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_15 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_16 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_17 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_18 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_19 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_20 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_21 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_22 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_23 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_24 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_25 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_26 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_27 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_28 = StringDecryptor.decryptXorString("");
	/**
	 * Private, unlike its neighbours, so code outside this class cannot reach this message.
	 */
	private static final String MESSAGE_29 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_30 = StringDecryptor.decryptXorString("");
	public static final String MESSAGE_31 = StringDecryptor.decryptXorString("");

	/**
	 * Decodes the default message anew each time an instance is built.
	 */
	public ParseErrors() { super(StringDecryptor.decryptXorString("")); }

	/**
	 * Any string, including null, becomes the message returned by getMessage.
	 */
	public ParseErrors(String s) { super(s); }
}
