/*
 * Holds string constants that are each produced by decryptXorString when the class is first
 * initialized. Each one is decoded a single time and then shared as a static final field.
 */
package com.evnorex.common.events;

import static unnamed.StringDecoder.decryptXorString;

/** Decoded string constants */
public final class TextConstants {

	public static final String TEXT_01 = decryptXorString("");
	public static final String TEXT_02 = decryptXorString("");
	public static final String TEXT_03 = decryptXorString("");
	public static final String TEXT_04 = decryptXorString("");
	public static final String TEXT_05 = decryptXorString("");
	public static final String TEXT_06 = decryptXorString("");
	public static final String TEXT_07 = decryptXorString("");
	public static final String TEXT_08 = decryptXorString("");
	public static final String TEXT_09 = decryptXorString("");
	public static final String TEXT_10 = decryptXorString("");
	public static final String TEXT_11 = decryptXorString("");
	public static final String TEXT_12 = decryptXorString("");
	public static final String TEXT_13 = decryptXorString("");
	public static final String TEXT_14 = decryptXorString("");
	public static final String TEXT_15 = decryptXorString("");
	public static final String TEXT_16 = decryptXorString("");
	public static final String TEXT_17 = decryptXorString("");
	public static final String TEXT_18 = decryptXorString("");
	public static final String TEXT_19 = decryptXorString("");
	public static final String TEXT_20 = decryptXorString("");
	public static final String TEXT_21 = decryptXorString("");
	public static final String TEXT_22 = decryptXorString("");
}
