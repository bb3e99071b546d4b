/*
 * Checked exception for security failures, carrying message constants that are decoded during
 * class initialization.
 */
package com.evnorex.a.errors;

import unnamed.StringDecryptor;

public final class SecurityError extends Exception
{
	/**
	 * The public constants are final and have no initializers, so each must be assigned once in
	 * the static block. The private one is decoded inline before that block runs.
	 */
	public static final String SECURITY_ERROR_TEXT_1;
	public static final String SECURITY_ERROR_TEXT_2;
	public static final String SECURITY_ERROR_TEXT_3;
	public static final String SECURITY_ERROR_TEXT_4;
	public static final String SECURITY_ERROR_TEXT_5;
	public static final String SECURITY_ERROR_TEXT_6;
	public static final String SECURITY_ERROR_TEXT_7;
	private static final String SECURITY_ERROR_TEXT_8 = StringDecryptor.decrypt("");
	public static final String SECURITY_ERROR_TEXT_9;

	static {
		SECURITY_ERROR_TEXT_2 = StringDecryptor.decrypt("");
		SECURITY_ERROR_TEXT_6 = StringDecryptor.decrypt("");
		SECURITY_ERROR_TEXT_4 = StringDecryptor.decrypt("");
		SECURITY_ERROR_TEXT_1 = StringDecryptor.decrypt("");
		SECURITY_ERROR_TEXT_5 = StringDecryptor.decrypt("");
		SECURITY_ERROR_TEXT_7 = StringDecryptor.decrypt("");
		SECURITY_ERROR_TEXT_3 = StringDecryptor.decrypt("");
		SECURITY_ERROR_TEXT_9 = StringDecryptor.decrypt("");
	}
  
	/**
	 * Uses the caller's text unchanged as the detail message.
	 */
	public SecurityError (String text)  { 
  	  super (text);
	}
	
	public SecurityError (){
		super(StringDecryptor.decrypt(""));
	}
}
