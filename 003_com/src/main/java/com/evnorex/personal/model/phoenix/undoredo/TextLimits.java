package com.evnorex.personal.model.phoenix.undoredo;

/**
 * Maximum lengths of database text columns, used to truncate values
 * before they are written to the database.
 */

public class TextLimits {

	/**
	 * Limits are counts of Java chars (UTF-16 code units), because truncate() uses
	 * String.length().
	 */
	public final static int NAME_LENGTH = 256;
	public final static int LABEL_LENGTH = 512;
	public final static int TITLE_LENGTH = 256;
	public final static int KEY_LENGTH = 256;
	public final static int PATH_LENGTH = 512;
	public final static int URL_LENGTH = 1024;
	public final static int COLOR_NAME_LENGTH = 256;
	public final static int NOTE_LENGTH = 1024;
	public final static int SHORT_TEXT_LENGTH = 128;
	public final static int SMALL_TEXT_LENGTH = 128;

	/**
	 * Truncates the specified string if it contains more
	 * than the specified length. Otherwise returns the
	 * specified string unchanged.
	 *
	 * @param val the string to truncate
	 * @param typeLength the maximum length
	 */

	public static String truncate(String val, int typeLength) {
		// Null stays null. For example, a 600-char label with LABEL_LENGTH 512 keeps its first 512
		// chars, and a string at or under the limit is returned as is.
		if(val == null) return null;
		if(val.length() > typeLength) return val.substring(0, typeLength);
		return val;
	}

}
