/*
 * Replaces a fixed set of characters with ASCII double quote, single quote, hyphen or period; a
 * null argument throws NullPointerException.
 */
package com.evnorex.config.table;

public final class TextNormalizer {

	public static String normalizeQuotes(String s) {
		s=s.replace('\u00ec', '\"');
		s=s.replace('\u00ee', '\"');
		s=s.replace('\u00ed', '\'');
		s=s.replace('\u00eb', '\'');
		s=s.replace('\u201b', '\'');
		s=s.replace('\u00f1', '-');
		s=s.replace('\u2015', '-');
		s=s.replace('\u00f3', '-');
		s=s.replace('\u00d6', '.');
		return s;
	}
}
