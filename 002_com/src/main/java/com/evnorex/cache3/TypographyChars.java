/*
 * Holds named char constants for typographic dashes, quotes, spaces, joiners, symbols and math or
 * fraction signs, written as Unicode escapes so other code can refer to them by name.
 */
package com.evnorex.cache3;

public final class TypographyChars
{
	public static final char ndash = '\u2013';
	public static final char mdash = '\u2014';
	public static final char hyphen = '\u002D';
	public static final char copyrightSymbol = '\u00A9';
	public static final char registeredSymbol = '\u00AE';
	public static final char tradeMarkSymbol = '\u2122';
	public static final char singleQuoteLeft = '\u2018';
	public static final char singleQuoteRight = '\u2019';
	public static final char singleQuoteLow = '\u201a';
	public static final char doubleQuoteLeft = '\u201c';
	public static final char doubleQuoteRight = '\u201d';

	/**
	 * These share values with zeroWidthNonJoiner (U+200C) and zeroWidthJoiner (U+200D) below; only
	 * the case of the hex escape differs, so either pair of names gives the same char.
	 */
	public static final char nonJoiner = '\u200c';
	public static final char joiner = '\u200d';

	public static final char emSpace = '\u2003';
	public static final char enSpace = '\u2002';
	public static final char nonBreakingSpace = '\u00A0';
	public static final char thinSpace = '\u2009';
	public static final char hairSpace = '\u200a';
	public static final char nonBreakingHyphen = '\u2011';

	/**
	 * This is the ASCII hyphen-minus, the same value as hyphen, not the Unicode minus sign U+2212.
	 */
	public static final char minusSign = '-';

	public static final char divisionSign = '\u00F7';
	public static final char crossSymbol = '\u00D7';

	public static final char oneHalf = '\u00BD';

	public static final char oneQuarter = '\u00BC';

	public static final char zeroWidthNonJoiner = '\u200C';

	public static final char zeroWidthJoiner = '\u200D';
	
	public static final char degreesSign = '\u00b0';

	public static final char threeFourths = '\u00BE';
}
