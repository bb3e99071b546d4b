/*
 * Builds and reads path values stored as NodeSet pairs. createValue normalizes a path and stores
 * it next to the shared rootValue, and toText and isRoot recognize such a set by comparing its
 * root entry with rootValue. normalizePath applies fixed replacements to a path, adds
 * File.separator to a bare drive such as "C:", and trims a trailing character. The static block
 * sets NAME, ROOT and rootValue once, when the class loads.
 */
package com.evnorex.common.node;

import com.evnorex.cache.TextUtil;

import java.io.File;

import unnamed.StringDecryptor;

public final class ValueHelper {

	public final static String NAME;

	/**
	 * This field is public and not final, so reassigning it changes what createValue stores and
	 * what toText and isRoot accept as the root entry.
	 */
	public static StringValue rootValue;

	public final static String HANDLE = StringDecryptor.decryptXorString("");

	public final static String ROOT;

	static {
		NAME = StringDecryptor.decryptXorString("");
		ROOT = StringDecryptor.decryptXorString("");
		rootValue = new StringValue(StringDecryptor.decryptXorString(""));
	}

	public static NodeSet createValue(String str) {
		str = normalizePath(str);
		StringValue sv = new StringValue(str);
		NodeSet ret = new NodeSet();
		ret.put(StringDecryptor.decryptXorString(""), rootValue);
		ret.put(StringDecryptor.decryptXorString(""), sv);
		return ret;
	}

	public static String normalizePath(String path) {
		if (path == null)
			return null;
		int len = path.length();

		// A path shorter than three characters changes only when it is a drive such as "C:", which
		// becomes "C:" plus File.separator.
		if (len < 3) {
			if ((len == 2) && (path.charAt(1) == ':'))
				path += File.separator;
			return path;
		}
		// The first character is held aside so the next two replacements apply only from index 1
		// onward. It is then put back in front.
		String drive = path.substring(0, 1);
		String normalized = path.substring(1);
		normalized = TextUtil.replaceAll(normalized, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		normalized = TextUtil.replaceAll(normalized, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		normalized = drive + normalized;

		// Which replacement runs depends on the platform's File.separator.
		if (File.separator.equals(StringDecryptor.decryptXorString("")))
			normalized = TextUtil.replaceAll(normalized, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		else
			normalized = TextUtil.replaceAll(normalized, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		if (((path.charAt(1) == ':') && (len == 2))
				|| ((len == 3) && (path.endsWith(File.separator)))) {
			path = drive + File.separator;
		} else if (path.endsWith(File.separator) && len > 1)
			normalized = normalized.substring(0, normalized.length() - 1); // Removes the last
															// separator

		if (normalized.endsWith(StringDecryptor.decryptXorString(""))
				&& !normalized.endsWith(StringDecryptor.decryptXorString(""))) {
			// One trailing character is dropped when the path ends with one fixed suffix but not
			// with the other.
			normalized = normalized.substring(0, normalized.length() - 1);
		}
		return normalized;
	}

	public static String toText(Node2 appValue) {
		String ret = null;
		if (appValue instanceof NodeSet) {
			NodeSet vs = (NodeSet) appValue;
			// A NodeSet whose root entry is not rootValue is refused with
			// UnsupportedOperationException.
			if (!vs.get(StringDecryptor.decryptXorString("")).equals(rootValue))
				throw new UnsupportedOperationException(
						StringDecryptor.decryptXorString(""));

			ret = vs.get(StringDecryptor.decryptXorString("")).toString();

		} else {
			ret = appValue.toString();
		}
		// String.replaceAll treats its first argument as a regular expression.
		return ret.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
	}

	/**
	 * Returns true only for a NodeSet whose root entry equals rootValue. Any other Node2, or null,
	 * gives false.
	 */
	public static boolean isRoot(Node2 appValue) {
		if (appValue instanceof NodeSet) {
			NodeSet vs = (NodeSet) appValue;
			if (vs.get(StringDecryptor.decryptXorString("")).equals(rootValue))
				return true;
		}
		return false;
	}

}
