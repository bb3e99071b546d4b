package com.evnorex.personal.dates;

import java.util.Vector;

/**
 * The Splitter class splits text into tokens.
 */
public final class Splitter
{
  /**
   * Splits the text into tokens.
   * 
   * @param text
   *          Text to split.
   * @param delimiter
   *          Delimiter that distinguishes each token.
   * @return Array of tokens from the text, or null if there are none.
   */
  public static String[] split(final String text, final char delimiter)
  {
    int startIndex, endIndex, delimiterIndex;

    String str;

    final Vector<String> tokensVector = new Vector<String>();

    String[] tokensArray = null;

    // Make sure there's text to split.
    if (text != null)
    {
      // Iterate over each token.
      startIndex = 0;
      do
      {
        // Grab the next delimiter; the last token runs to the end of the text.
        delimiterIndex = text.indexOf(delimiter, startIndex);
        if (delimiterIndex == -1)
        {
          endIndex = text.length();
        }
        else
        {
          endIndex = delimiterIndex;
        }

        // Grab the token.
        str = text.substring(startIndex, endIndex).trim();
        if (str.length() > 0)
        {
          tokensVector.add(str);
        }

        // Move the offset to after the delimiter.
        startIndex = endIndex + 1;
      } while (delimiterIndex != -1);
      if (tokensVector.size() > 0)
      {
        tokensArray = new String[tokensVector.size()];
        for (int i = 0; i < tokensVector.size(); i++)
        {
          tokensArray[i] = tokensVector.get(i);
        }
      }
    }

    return tokensArray;
  }
}
