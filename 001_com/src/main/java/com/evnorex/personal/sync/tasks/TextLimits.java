/*
 * Maximum lengths for text fields, plus a helper that cuts strings to one of them.
 */
package com.evnorex.personal.sync.tasks;

public final class TextLimits
{
  public static final int NAME_MAX_512 = 512;

  public static final int LABEL_MAX = 256;

  public static final int HINT_MAX = 1024;

  public static final int FIELD_MAX = 128;

  public static final int URL_MAX = 256;

  public static final int FILTER_MAX = 256;

  public static final int TOKEN_MAX = 128;

  public static final int KEY_MAX = 256;

  public static final int PROTOCOL_MAX = 512;

  public static final int PAYLOAD_MAX = 1024;

  /**
   * Null stays null and text within the limit is returned unchanged; longer text keeps its first
   * maxLen characters, so "abcdef" with 4 gives "abcd".
   */
  public static String truncate(String text, int maxLen)
  {
    if (text == null)
    {
      return null;
    }

    if (text.length() > maxLen)
    {
      return text.substring(0, maxLen);
    }

    return text;
  }
}
