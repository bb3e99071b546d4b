/*
 * Holds package-wide string key constants, each set once when the class is initialized from a
 * StringDecryptor.decrypt call.
 */
package com.evnorex.config3;

import unnamed.StringDecryptor;

/**
 * Key constants.
 */
public final class DispatchKeys
{
	public static final String ROUTE_PARAM = StringDecryptor.decrypt("");
	public static final String ROUTE_KEY = StringDecryptor.decrypt("");
	public static final String HANDLER_KEY = StringDecryptor.decrypt("");
	public static final String ERROR_KEY = StringDecryptor.decrypt("");

	public static final String DEFAULT_KEY = StringDecryptor.decrypt("");
}// DispatchKeys
