/*
 * Defines a checked exception for connection failures, along with public message constants that
 * callers can use. Every constant is decoded through StringDecryptor while the class initializes,
 * so the first use of any constant or constructor runs all of those decode calls once. The
 * no-argument constructor decodes its own default message again for each new instance.
 */
package com.evnorex.a.errors;

import unnamed.StringDecryptor;

public final class ConnectionError extends Exception
{
	/**
	 * These public constants have no initializers and get their values in the static block below.
	 * Java requires each to be assigned exactly once there, so a new constant needs a matching
	 * assignment in that block.
	 */
	public static final String CONNECTION_ERROR_TEXT_1;
	public static final String CONNECTION_ERROR_TEXT_2;
	public static final String CONNECTION_ERROR_TEXT_3;
	public static final String CONNECTION_ERROR_TEXT_4;
	public static final String CONNECTION_ERROR_TEXT_5;
	public static final String CONNECTION_ERROR_TEXT_6;
	public static final String CONNECTION_ERROR_TEXT_7;
	public static final String CONNECTION_ERROR_TEXT_8;
	public static final String CONNECTION_ERROR_TEXT_9;
	public static final String CONNECTION_ERROR_TEXT_10;
	public static final String CONNECTION_ERROR_TEXT_11;
	public static final String CONNECTION_ERROR_TEXT_12;
	public static final String CONNECTION_ERROR_TEXT_13;
	public static final String CONNECTION_ERROR_TEXT_14;
	public static final String CONNECTION_ERROR_TEXT_15;
	public static final String CONNECTION_ERROR_TEXT_16;
	public static final String CONNECTION_ERROR_TEXT_17;
	public static final String CONNECTION_ERROR_TEXT_18;
	public static final String CONNECTION_ERROR_TEXT_19;
	public static final String CONNECTION_ERROR_TEXT_20;
	public static final String CONNECTION_ERROR_TEXT_21;
	public static final String CONNECTION_ERROR_TEXT_22;
	public static final String CONNECTION_ERROR_TEXT_23;
	public static final String CONNECTION_ERROR_TEXT_24;
	public static final String CONNECTION_ERROR_TEXT_25;
	public static final String CONNECTION_ERROR_TEXT_26;
	/**
	 * This private constant is initialized inline, and field initializers and the static block run
	 * in textual order. Its decode call therefore happens before any assignment in the block.
	 */
	private static final String CONNECTION_ERROR_TEXT_27 = StringDecryptor.decrypt("");
	public static final String CONNECTION_ERROR_TEXT_28;
	public static final String CONNECTION_ERROR_TEXT_29;
	public static final String CONNECTION_ERROR_TEXT_30;
	public static final String CONNECTION_ERROR_TEXT_31;

	static {
		// The block assigns the constants in a different order from their declarations, which
		// changes nothing. Each line makes its own decode call and reads no other constant.
		CONNECTION_ERROR_TEXT_14 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_15 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_18 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_30 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_31 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_6 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_21 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_3 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_13 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_10 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_23 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_11 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_5 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_16 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_12 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_20 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_2 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_8 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_4 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_26 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_9 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_29 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_17 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_28 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_22 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_24 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_19 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_25 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_1 = StringDecryptor.decrypt("");
		CONNECTION_ERROR_TEXT_7 = StringDecryptor.decrypt("");
	}
	
	/**
	 * The default message is decoded again for every instance rather than taken from one of the
	 * constants.
	 */
	public ConnectionError ()
	{
  	  super(StringDecryptor.decrypt(""));
	}

	/**
	 * Uses the caller's text directly as the Exception detail message. A null text is accepted and
	 * gives a null message.
	 */
	public ConnectionError (String text)
	{
  	  super(text);
	}
}
