/*
 * Checked exception for parse failures. Its message constants are decoded once during class
 * initialization: some inline and the rest in the static block.
 */
package com.evnorex.a.errors;

import unnamed.StringDecryptor;

public final class ParseError extends Exception
{
	private static final String PARSE_ERROR_TEXT_1 = StringDecryptor.decrypt("");
	public static final String PARSE_ERROR_TEXT_2 = StringDecryptor.decrypt("");
	public static final String PARSE_ERROR_TEXT_3;
	public static final String PARSE_ERROR_TEXT_4;
	public static final String PARSE_ERROR_TEXT_5;
	public static final String PARSE_ERROR_TEXT_6;
	public static final String PARSE_ERROR_TEXT_7 = StringDecryptor.decrypt("");
	public static final String PARSE_ERROR_TEXT_8 = StringDecryptor.decrypt("");

	static {
		PARSE_ERROR_TEXT_5 = StringDecryptor.decrypt("");
		PARSE_ERROR_TEXT_6 = StringDecryptor.decrypt("");
		PARSE_ERROR_TEXT_4 = StringDecryptor.decrypt("");
		PARSE_ERROR_TEXT_3 = StringDecryptor.decrypt("");
	}

	public ParseError (String text){ 
		super (text);
	}
	
	/**
	 * When no text is given, decodes a default message for each instance.
	 */
	public ParseError (){
		super(StringDecryptor.decrypt(""));
	}
}
