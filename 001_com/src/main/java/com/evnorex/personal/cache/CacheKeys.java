/*
 * Defines sixteen public static string constants, each computed once by
 * StringDecryptor.decryptXorString when the class is initialized; the class is final and has no
 * other members.
 */
package com.evnorex.personal.cache;

import unnamed.StringDecryptor;

/** Public string constants, decoded when the class is loaded.
 */
public final class CacheKeys {

	/**
	 * Because the value comes from a method call, the field is not a compile-time constant, so
	 * other classes read it at run time instead of inlining it, and reading any one field
	 * initializes all sixteen.
	 */
	public static final String settingKey = StringDecryptor.decryptXorString("");

	public static final String cacheSettingKey = StringDecryptor.decryptXorString("");

	public static final String cacheSettingName = StringDecryptor.decryptXorString("");

	public static final String nodeKey = StringDecryptor.decryptXorString("");

	public static final String nodeName = StringDecryptor.decryptXorString("");

	public static final String contentKey = StringDecryptor.decryptXorString("");

	public static final String linkListKey = StringDecryptor.decryptXorString("");

	public static final String linkListName = StringDecryptor.decryptXorString("");

	public static final String updateKey = StringDecryptor.decryptXorString("");

	public static final String relationKey = StringDecryptor.decryptXorString("");

	public static final String relationTypeKey = StringDecryptor.decryptXorString("");

	public static final String relationSourceKey = StringDecryptor.decryptXorString("");

	public static final String relationTargetKey = StringDecryptor.decryptXorString("");

	public static final String relationLabelKey = StringDecryptor.decryptXorString("");

	public static final String noteSymbolKey = StringDecryptor.decryptXorString("");

	public static final String taskSymbolKey = StringDecryptor.decryptXorString("");
}
