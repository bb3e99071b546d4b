/*
 * Turns an all-lower-case string into a capitalised form. The string is split into tokens, each
 * token's first character is upper-cased unless the token is in a fixed exclusion list, and the
 * tokens are rejoined with a separator and trimmed. Any other input is returned unchanged.
 */
package com.evnorex.personal.backup;

import java.util.StringTokenizer;

public final class CamelCase
{
	/**
	 * A null argument throws NullPointerException at the first toLowerCase call.
	 */
	public static String toCamelCase(String inputString)
	{
		// Input that changes under lower-casing, such as "Hello" becoming "hello", already has
		// capitals and is returned as is.
		if (!inputString.toLowerCase().equals(inputString))
			return inputString;

		String output = unnamed.x.d(""); //$NON-NLS-1$
		StringTokenizer tokenizer = new StringTokenizer(inputString, unnamed.x.d("")); //$NON-NLS-1$

		// Matching against this list uses exact, case-sensitive equals, so only lower-case entries
		// can ever match the lower-case tokens.
		final String[] unwanted =
		{unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
				unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d("")};

		while (tokenizer.hasMoreTokens())
		{
			String str = tokenizer.nextToken();

			/* avoid disliked words */
			boolean isUnwanted = false;
			// The exclusion check runs only when output already holds something and at least one
			// more token follows, so the last token is always capitalised.
			if (output.length() > 0 && tokenizer.hasMoreTokens())
			{
				// This is a linear scan that stops at the first match; duplicate entries in the
				// list change nothing.
				for (int i = 0; i < unwanted.length; i++)
				{
					if (unwanted[i].equals(str))
					{
						isUnwanted = true;
						break;
					}
				}
			}

			/* conditional upper-casing */
			if (!isUnwanted)
			{
				// Tokens from StringTokenizer are never empty, so charAt(0) always exists; only
				// the first character changes, and the rest keeps its lower case.
				str = new String(str.charAt(0) + "").toUpperCase() + str.substring(1); //$NON-NLS-1$
			}

			output = output + str + unnamed.x.d(""); //$NON-NLS-1$
		}
		// trim() removes the separator left after the last token, along with any other leading or
		// trailing whitespace.
		return output.trim();
	}

}
