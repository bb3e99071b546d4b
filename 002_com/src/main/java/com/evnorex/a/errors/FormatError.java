/*
 * Checked exception for format problems, with message constants decoded once when the class
 * initializes. One constructor takes the caller's message and the other decodes a default.
 */
package com.evnorex.a.errors;

import unnamed.StringDecryptor;

public final class FormatError extends Exception
{
	public static final String  FORMAT_ERROR_TEXT_1;
	public static final String  FORMAT_ERROR_TEXT_2;
	public static final String  FORMAT_ERROR_TEXT_3;
	public static final String  FORMAT_ERROR_TEXT_4;
	public static final String  FORMAT_ERROR_TEXT_5;
	public static final String  FORMAT_ERROR_TEXT_6;
	/**
	 * Three constants are initialized inline and are decoded before the static block runs: this
	 * private one and two public ones. The block assigns the remaining public constants.
	 */
	private static final String FORMAT_ERROR_TEXT_7 = StringDecryptor.decrypt("");
	public static final String  FORMAT_ERROR_TEXT_8 = StringDecryptor.decrypt("");
	public static final String  FORMAT_ERROR_TEXT_9;
	public static final String  FORMAT_ERROR_TEXT_10 = StringDecryptor.decrypt("");
	public static final String  FORMAT_ERROR_TEXT_11;
	public static final String  FORMAT_ERROR_TEXT_12;
	public static final String  FORMAT_ERROR_TEXT_13;

	static {
		FORMAT_ERROR_TEXT_4 = StringDecryptor.decrypt("");
		FORMAT_ERROR_TEXT_6 = StringDecryptor.decrypt("");
		FORMAT_ERROR_TEXT_11 = StringDecryptor.decrypt("");
		FORMAT_ERROR_TEXT_12 = StringDecryptor.decrypt("");
		FORMAT_ERROR_TEXT_3 = StringDecryptor.decrypt("");
		FORMAT_ERROR_TEXT_9 = StringDecryptor.decrypt("");
		FORMAT_ERROR_TEXT_5 = StringDecryptor.decrypt("");
		FORMAT_ERROR_TEXT_2 = StringDecryptor.decrypt("");
		FORMAT_ERROR_TEXT_1 = StringDecryptor.decrypt("");
		FORMAT_ERROR_TEXT_13 = StringDecryptor.decrypt("");
	}

	public FormatError (String text){ 
		super (text);
	}
	
	/**
	 * Decodes a new default message for each construction.
	 */
	public FormatError (){
		super(StringDecryptor.decrypt(""));
	}
}
