/*
 * Checked exception for validation failures, with eighteen message constants decoded through
 * StringDecryptor during class initialization. One private constant is decoded inline and the
 * seventeen public ones in the static block. Any first use of the class therefore runs every
 * decode call. Callers pass either a constant or their own text to the one-argument constructor,
 * or take the decoded default from the no-argument one.
 */
package com.evnorex.a.errors;

import unnamed.StringDecryptor;

public final class ValidationError extends Exception
{
	public static final String VALIDATION_ERROR_TEXT_1;
	public static final String VALIDATION_ERROR_TEXT_2;
	public static final String VALIDATION_ERROR_TEXT_3;
	public static final String VALIDATION_ERROR_TEXT_4;
	public static final String VALIDATION_ERROR_TEXT_5;
	public static final String VALIDATION_ERROR_TEXT_6;
	public static final String VALIDATION_ERROR_TEXT_7;
	public static final String VALIDATION_ERROR_TEXT_8;
	public static final String VALIDATION_ERROR_TEXT_9;
	public static final String VALIDATION_ERROR_TEXT_10;
	public static final String VALIDATION_ERROR_TEXT_11;
	public static final String VALIDATION_ERROR_TEXT_12;
	public static final String VALIDATION_ERROR_TEXT_13;
	public static final String VALIDATION_ERROR_TEXT_14;
	public static final String VALIDATION_ERROR_TEXT_15;
	private static final String VALIDATION_ERROR_TEXT_16 = StringDecryptor.decrypt("");
	public static final String VALIDATION_ERROR_TEXT_17;
	public static final String VALIDATION_ERROR_TEXT_18;

	static {
		// The order of assignments in this block does not matter. Each line decodes on its own and
		// reads no other constant.
		VALIDATION_ERROR_TEXT_13 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_11 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_7 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_5 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_15 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_14 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_2 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_6 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_1 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_4 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_9 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_18 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_17 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_12 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_8 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_3 = StringDecryptor.decrypt("");
		VALIDATION_ERROR_TEXT_10 = StringDecryptor.decrypt("");
	}

	/**
	 * Null text is passed through and gives a null detail message.
	 */
	public ValidationError (String text) {
  	   super(text);
	}

	public ValidationError (){
		super(StringDecryptor.decrypt(""));
	}
}
