/*
 * Maps a fixed set of characters to ASCII apostrophe, double quote, hyphen or period through
 * chained replacements; null input throws.
 */
package com.evnorex.util;

final public class PunctuationNormalizer{
	public static String normalizePunctuation(String input){
		String s = input;
		s = s.replace('\ufffd', '\'');
		s = s.replace('\ufffd', '\'');
		s = s.replace('\u201b', '\'');
		s = s.replace('\ufffd', '\"');
		s = s.replace('\ufffd', '\"');
		s = s.replace('\ufffd', '-');
		s = s.replace('\u2015', '-');
		s = s.replace('\ufffd', '-');
		s = s.replace('\ufffd', '.');
		return s;
	}
}
