package com.evnorex.personal.archive2;

import com.evnorex.cache3.StringUtils2;

import unnamed.StringDecryptor;

/*** Escapes characters above ASCII as numeric codes.
 * This class has no constructor.
 */
public final class UnicodeEscaper
{
/*** Convert characters above 127 to numeric code tokens, optionally
 * applying a fixed set of replacements first.
 *
 * @param toTokenize to modify
 * @param applyReplacements whether to apply the replacements first.
 * @return the string with characters above 127 escaped as codes.
 */
  public static String escapeUnicode(String toTokenize, boolean applyReplacements)
  {
    if (toTokenize == null)
      return (StringDecryptor.decrypt(""));

    String tuple = toTokenize;

/* Apply the replacements if asked.
 */
    if (applyReplacements)
    {
      tuple = StringUtils2.replace(tuple,
        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      tuple = StringUtils2.replace(tuple,
        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      tuple = StringUtils2.replace(tuple,
        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      tuple = StringUtils2.replace(tuple,
        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
      tuple = StringUtils2.replace(tuple,
        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

/* Escape any character above 127 by its numeric code.
 */
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < tuple.length(); i++)
    {
      char c = tuple.charAt(i);
      if (c > 127)
      {
        b.append(
          new StringBuilder(StringDecryptor.decrypt("")).append(
          (int) c).append(
          StringDecryptor.decrypt("")).
          toString());
      }
      else
      {
        b.append(c);
      }
    }
    return (b.toString());
  }
}
