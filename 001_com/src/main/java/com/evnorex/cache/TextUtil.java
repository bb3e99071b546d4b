package com.evnorex.cache;

import java.util.HashSet;

//----------------------------------------------------------------------------
/**
 * String utility functions
 *
 */

public final class TextUtil
{
	private static final String tableText = unnamed.x.d ("");
	public static final String defaultText = unnamed.x.d ("");
	
	/**
	 * the characters that blankSpecialChars replaces with a space
	 */
	static final HashSet  blankChars;

	static 
	{
		blankChars = new HashSet ();
		for(int i = 0; i < unnamed.x.d ("").length (); i++)
		{
			char schar = unnamed.x.d ("").charAt(i);
			blankChars.add(new Character(schar));
		} // for
	} // class initialize

	
	/**
	 * routine to replace the characters in blankChars with white space
	 */
	public static String blankSpecialChars(String source)
	{
		char arrChar[] = source.toCharArray ();

		for(int j=0; j < arrChar.length; j++)
		{
			if(blankChars.contains(new Character(arrChar[j])))
			{
				arrChar[j] = 32;
			} // if
		} // for

		return new String(arrChar);
	} // blankSpecialChars
	

	/**
	 * Count the number of occurances of one String within another
	 * 
	 * @param containingString The String to search
	 * @param stringSearchedFor The String to search for 
	 */
	public static int countOccurrences (String containingString, String stringSearchedFor)
	{
		if (isEmpty (containingString) || isEmpty (stringSearchedFor))
		{
			return 0;
		} // if
		
		int stringLen = stringSearchedFor.length ();
		int count = 0;
		int ndx = 0;
		while ((ndx = containingString.indexOf (stringSearchedFor, ndx)) != -1) 
		{
			count++;
			ndx = ndx + stringLen;
		} // while
		return count;
	} // countOccurrences
	
	
	/**
	 * Determine whether a string only contains digits
	 * 
	 * @param digitsText The String to search
	 */
	public static boolean isDigits (String digitsText)
	{
		boolean digits = false;
		
		if (digitsText.length () == 0)
		{
			return (false);
		} // if
		
		for (char c : digitsText.toCharArray ())
		{
			if (c >= '0' && c <= '9')
			{
				digits = true;
			}
			else
			{
				digits = false;
				break;
			}
		} // for
		
		return (digits);
	} // isDigits


	/**
	 * 
	 * Replace directly all occurances of {{@code target}} in
	 * {{@code original}} by {{@code replacement}} until 
	 * {{@code count}} occurences were replaced.
	 * A negative {{@code count}} replaces all occurrences.
	 * 
	 * @param original
	 * @param target
	 * @param replacement
	 * @param count
	 * @return {{@code original}} with at most {{@code count}}
	 * occurrences of {{@code target}} replaced by {{@code replacement}}
	 */
	public static String replaceLimited(String original, String target,
			String replacement, int count) 
	{
		if (original == null || target == null || target.length () == 0
				|| replacement == null || count == 0)
			return original;

		StringBuilder replacedString = new StringBuilder(original.length());
		int targetStartPos = 0;
		int charsCopied = 0;
		while ((targetStartPos = original.indexOf(target, charsCopied)) != -1) 
		{
			replacedString.append(original.substring(charsCopied,
					targetStartPos)).append(replacement);
			charsCopied = targetStartPos + target.length();
			if (--count == 0)
				break;
		}

		replacedString.append(original.substring(charsCopied));

		return replacedString.toString ();
	} // replaceLimited


	/**
	 * routine to lowercase a string and replace its characters using a table of
	 * character pairs (each character is followed by its replacement)
	 */
	public static String transliterate (String source)
	{
		if(source==null) return null;

		source = source.toLowerCase();

		StringBuilder workBuff = new StringBuilder();

		for(int i=0; i < source.length (); i++)
		{
			char ch = source.charAt(i);
			boolean foundPair = false;
			for(int spt=0; spt < unnamed.x.d ("").length (); spt = spt+2)
			{
				if(ch==unnamed.x.d ("").charAt(spt))
				{
					workBuff.append(unnamed.x.d ("").charAt(spt+1));
					foundPair = true;
					break;
				} // if
			} // for
			if(!foundPair) workBuff.append(ch);
		} // for

		return workBuff.toString ();
	} // transliterate


	/**
	 * method to test if a string is either null or a String length of 0. 
	 * 
	 * @param value 
	 */
	public static boolean isEmpty (String value)
	{
		if (value == null || value.length () == 0)
		{
			return true;
		} // if
		return false;
	} // isEmpty


	/**
	 * Replace directly all occurances of {{@code target}} in
	 * {{@code original}} by {{@code replacement}}
	 * 
	 * @param original
	 * @param target
	 * @param replacement
	 * @return {{@code original}} with all occurances of {{@code target}}
	 * replaced by {{@code replacement}}
	 */
	public static String replaceAll(String original, String target,
			String replacement) 
	{
		return replaceLimited(original, target, replacement, -1);
	} // replaceAll
	
} // TextUtil
