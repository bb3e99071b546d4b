/*
 * Static helpers cut parts out of a line using fixed markers. extractField and extractAuthor split
 * the line, take the first part that holds a marker, pull out its value and join later parts until
 * an end marker appears. extractTitle and stripTrailer test the SEPARATORS in array order and fall
 * back to TRAILERS only when no separator matched. The marker arrays are the only shared state and
 * are never changed.
 */
package com.evnorex.personal.archive2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/*** Static helpers that split field, title and author parts out of text.
 */
public final class TitleParser
{


  private final static String KEY_B2 = StringDecryptor.decrypt("");

  private static final String KEY_M = StringDecryptor.decrypt("");

  private static final String KEY_I = StringDecryptor.decrypt("");

  private static final String KEY_E = StringDecryptor.decrypt("");

  private static final String KEY_B =
    StringDecryptor.decrypt("");

  private static final String KEY_H = StringDecryptor.decrypt("");

  static final Logger LOG
    = LoggerFactory.getLogger(TitleParser.class);

  /**
   * Order matters: extractTitle tests each separator against text already shortened by earlier
   * matches, and stripTrailer keeps the result of the last one that matches.
   */
  private static String SEPARATORS[] = {
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    };


  /**
   * Consulted only when no separator matched.
   */
  private static String TRAILERS[]
    = {
    StringDecryptor.decrypt("")
    };


  /*** Locate a field value in a line, possibly continued over
   * following parts.
   */
  public static String extractField(String line)
  {
    String title = null;
    // String.split treats its argument as a regular expression.
    String parts[] = line.split(StringDecryptor.decrypt(""));
    for (int i = 0; i < parts.length; i++)
    {
      String part = parts[i];
      // Only the first part that holds this marker is processed; if none does, null is returned.
      if (part.toLowerCase().indexOf(StringDecryptor.decrypt("")) == -1)
      {
        continue;
      }
      if (part.toLowerCase().indexOf(StringDecryptor.decrypt("")) == -1)
      {
        int start = part.toLowerCase().indexOf(
          StringDecryptor.decrypt(""));
        int stop;
        stop = part.toLowerCase().indexOf(StringDecryptor.decrypt(""));
        // A missing stop marker gives -1, which is below any found start, so the result is null.
        // If both are missing, stop + 1 is 0 and the whole part is kept.
        if (stop < start)
        {
          return (null);
        }
        title = part.substring(stop + 1);
      }
      else
      {
        // Unlike the branch above, this lookup is case-sensitive, and the text after the marker is
        // kept.
        int start = part.indexOf(StringDecryptor.decrypt(""));
        title = part.substring(
          start + StringDecryptor.decrypt("").length(),
          part.length());
        title = title.trim();
      }
      int idx = title.toLowerCase().indexOf(
        StringDecryptor.decrypt(""));
      if (idx != -1)
      {
        // An end marker in the same part ends the value there.
        title = title.substring(0, idx);
        title = title.trim();
        return (title);
      }
      // Without an end marker, the following parts are appended, trimmed and joined, up to and
      // including the first part that holds one, where that part is cut at the marker.
      for (int j = i + 1; j < parts.length; j++)
      {
        part = parts[j];
        idx = part.toLowerCase().indexOf(StringDecryptor.decrypt(""));
        if (idx != -1)
        {
          part = part.substring(0, idx);
          title += StringDecryptor.decrypt("") + part.trim();
          return (title);
        }
        title += StringDecryptor.decrypt("") + part.trim();
      }
      return (title);
    }
    return (title);
  }


  /*** Extract the title part of an entry value. */
  public static String extractTitle(String rawTitle)
  {
    // 65533 is the Unicode replacement character; it becomes a space before matching.
    String title = rawTitle.replace((char) 65533, ' ');
    LOG.debug(title);

    int idx;
    String recast = StringDecryptor.decrypt("");
    for (int i = 0; i < SEPARATORS.length; i++)
    {
      // Each matching separator moves the text after it into recast and shortens title to the text
      // before it, so later separators are searched only in the remaining head.
      idx = title.indexOf(SEPARATORS[i]);
      if (idx == -1)
        continue;
      if (recast.length() > 0)
        recast += SEPARATORS[i];
      recast += title.substring(idx + SEPARATORS[i].length());
      title = title.substring(0, idx);
    }
    if (recast.length() == 0)
    {
      // Without any separator match, the text before the first matching trailer is kept instead.
      for (int i = 0; i < TRAILERS.length; i++)
      {
        idx = title.indexOf(TRAILERS[i]);
        if (idx == -1)
          continue;
        recast = title.substring(0, idx);
        break;
      }
    }
    title = recast;
    title = title.trim();
    return (title);
  }


  /*** Extract the author part of an entry value. */
  public static String extractAuthor(String rawTitle)
  {
    String title = rawTitle;
    // Null input gives null, and so does a value that is empty after trimming.
    if (title == null)
      return (null);
    int idx;
    String string = null;
    String tokens[] = title.split(StringDecryptor.decrypt(""));
    for (int i = 0; i < tokens.length; i++)
    {
      String token = tokens[i];
      if (token.toLowerCase().indexOf(StringDecryptor.decrypt("")) == -1)
      {
        continue;
      }
      if (token.toLowerCase().indexOf(StringDecryptor.decrypt("")) == -1)
      {
        int start = token.toLowerCase().indexOf(
          StringDecryptor.decrypt(""));
        int stop;
        stop = token.toLowerCase().indexOf(StringDecryptor.decrypt(""));
        if (stop < start)
        {
          return (null);
        }
        string = token.substring(stop + 1);
      }
      else
      {
        // Unlike extractField, the start marker here is searched for case-insensitively.
        int start = token.toLowerCase().indexOf(StringDecryptor.decrypt(""));
        string = token.substring(start + StringDecryptor.decrypt("").length(),
          token.length());
        string = string.trim();
      }
      idx = string.toLowerCase().indexOf(StringDecryptor.decrypt(""));
      if (idx != -1)
      {
        string = string.substring(0, idx);
        string = string.trim();
        if (string.length() == 0)
          {
            return (null);
          }
        return (string);
      }
      // Works like the continuation in extractField, but it breaks out to the shared null and
      // blank checks instead of returning directly.
      for (int j = i + 1; j < tokens.length; j++)
      {
        token = tokens[j];
        idx = token.toLowerCase().indexOf(StringDecryptor.decrypt(""));
        if (idx != -1)
        {
          token = token.substring(0, idx);
          string += StringDecryptor.decrypt("") + token.trim();
          break;
        }
        string += StringDecryptor.decrypt("") + token.trim();
      }
      break;
    }
    if (string == null)
      return (null);
    if (string.trim().length() == 0)
      return (null);
    return (string.trim());
  }



  /*** Keep the text before the last matching separator; without one,
   * keep the text after the first matching trailer.
   */
  public static String stripTrailer(String untrimmed)
  {
    String text = untrimmed.replace((char) 65533, ' ');
    String recast = text;

    int idx;
    boolean trimmed = false;
    // Each match overwrites recast with the text before it in the unshortened text, so the
    // separator that wins is the last matching one in array order, not the last by position.
    for (int i = 0; i < SEPARATORS.length; i++)
    {
      idx = text.indexOf(SEPARATORS[i]);
      if (idx == -1)
        continue;
      recast = text.substring(0, idx);
      trimmed = true;
    }
    if (!trimmed)
    {
      for (int i = 0; i < TRAILERS.length; i++)
      {
        idx = text.indexOf(TRAILERS[i]);
        if (idx == -1)
          continue;
        // Trailers keep the text after the marker, the opposite of the separators.
        recast = text.substring(idx + TRAILERS[i].length());
        break;
      }
    }
    return (recast.trim());
  }


}
