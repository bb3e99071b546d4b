/*
 * Holds a session id and a Hashtable of string settings, which get reads and put writes. Both
 * methods treat a null table as empty: get returns null and put does nothing. The KEY constants
 * are public entry names computed once when the class loads. logAll writes the id and a fixed
 * series of settings to the debug log.
 */
package com.evnorex.params;

import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class SessionConfig {

	private String sessionId = null;
	private Hashtable values = null;
	/**
	 * Static, so it is shared by every instance and usable from the static logAll.
	 */
	private static org.apache.log4j.Logger log = 
		org.apache.log4j.Logger.getLogger(SessionConfig.class);

	/**
	 * Each constant comes from StringDecryptor at class load and then never changes; no method of
	 * this class reads them.
	 */
	public final static String KEY_M = StringDecryptor.decryptXorString("");
	public final static String KEY_E = StringDecryptor.decryptXorString("");
	public final static String KEY_II = StringDecryptor.decryptXorString("");
	public final static String KEY_F = StringDecryptor.decryptXorString("");
	public final static String KEY_C = StringDecryptor.decryptXorString("");
	public final static String KEY_J = StringDecryptor.decryptXorString("");	
	public final static String KEY_K = StringDecryptor.decryptXorString("");
	public final static String KEY_AA = StringDecryptor.decryptXorString("");
	public final static String KEY_L = StringDecryptor.decryptXorString("");
	public final static String KEY_I = StringDecryptor.decryptXorString("");
	public final static String KEY_JJ = StringDecryptor.decryptXorString("");
	public final static String KEY_BB = StringDecryptor.decryptXorString("");
	public final static String KEY_G = StringDecryptor.decryptXorString("");
	public final static String KEY_FF = StringDecryptor.decryptXorString("");
	public final static String KEY_A = StringDecryptor.decryptXorString("");
	public final static String KEY_H = StringDecryptor.decryptXorString("");		
	public final static String KEY_D = StringDecryptor.decryptXorString("");
	public final static String KEY_B = StringDecryptor.decryptXorString("");
	// ----------------------------------------------------------------------
	public String getSessionId() {
		return sessionId;
	}
	// ----------------------------------------------------------------------
	public void put (String key, String value) {
		// With no table the value is dropped without error. Otherwise Hashtable throws
		// NullPointerException for a null key or value.
		if (values == null) { return; }
		values.put (key, value);
	}
	// ----------------------------------------------------------------------
	public SessionConfig (String sessionId, Hashtable values) {
		// The table is kept by reference, so puts here show in the caller's table and changes
		// there show in get.
		this.sessionId = sessionId;
		this.values = values;
	}
	// ----------------------------------------------------------------------
	public static void logAll(SessionConfig connectParams) {
		// connectParams must not be null, or getSessionId fails on the next line. Each message
		// string is built before log.debug checks the level, because no isDebugEnabled guard wraps
		// these lines.
		log.debug((Object) StringDecryptor.decryptXorString(""));		
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.getSessionId()).toString());
		// Each line is a label followed by one setting. A missing setting or a null table gives
		// null from get, and StringBuilder.append writes that as the text null.
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
		log.debug((Object) new StringBuilder (
				StringDecryptor.decryptXorString("")).append (
					connectParams.get (StringDecryptor.decryptXorString(""))).toString());
	}
	// ----------------------------------------------------------------------
	public String get (String key) {
		// The cast means a value in the table that is not a String throws ClassCastException here
		// rather than being returned.
		if (values != null) {
		return (String) values.get (key);
		} else { return null; }
	}
	// ----------------------------------------------------------------------
}
