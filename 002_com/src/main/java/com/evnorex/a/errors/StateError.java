/*
 * Checked exception for state errors. Its constants are decoded when the class initializes, and
 * the no-argument constructor decodes a default message for each instance.
 */
package com.evnorex.a.errors;

import unnamed.StringDecryptor;

public final class StateError extends Exception
{ 
	public static final String STATE_ERROR_TEXT_1;
	/**
	 * Although it is declared between public constants, this one is initialized inline and so is
	 * decoded before the static block.
	 */
	private static final String STATE_ERROR_TEXT_5 = StringDecryptor.decrypt("");
	public static final String STATE_ERROR_TEXT_2;
	public static final String STATE_ERROR_TEXT_6 = StringDecryptor.decrypt("");
	public static final String STATE_ERROR_TEXT_3;
	public static final String STATE_ERROR_TEXT_4;

	static {
		STATE_ERROR_TEXT_2 = StringDecryptor.decrypt("");
		STATE_ERROR_TEXT_1 = StringDecryptor.decrypt("");
		STATE_ERROR_TEXT_3 = StringDecryptor.decrypt("");
		STATE_ERROR_TEXT_4 = StringDecryptor.decrypt("");
	}

	public StateError (String text){
		super(text);
	}
	
	public StateError (){
		super(StringDecryptor.decrypt(""));
	}
}
