/*
 * Reduces an HTML fragment to plain text in two passes. Tags are removed first, with a value taken
 * from certain tags' attributes kept in their place; then each run from '&' to the next ';' is
 * dropped. Each pass trims the text between markers and joins the pieces with decrypted
 * separators. Null input comes back as null.
 */
package com.evnorex.personal.date;

import unnamed.StringDecryptor;

public final class HtmlText {

  /**
   * Drops everything from '&' to the next ';' inclusive, so "a &amp; b" keeps "a" and "b". When a
   * '&' has no later ';', the loop ends after appending only the text before it, so everything
   * from that '&' on is lost.
   */
  protected static String stripEntities(final String html) {
    if (html != null) {
      StringBuilder text = new StringBuilder();
      int begin = 0;
      while (true) {
        int end;
        if ((end = html.indexOf('&', begin)) == -1) {
          text.append(StringDecryptor.decrypt(""));
          text.append(html.substring(begin, html.length()).trim());
        } else {
          text.append(StringDecryptor.decrypt(""));
          text.append(html.substring(begin, end).trim());
          if ((end = html.indexOf(';', end + 1)) != -1) {
            begin = end + 1;
            continue;
          }
        }
        String plain = text.toString().trim();
        return plain;
      }
    }
    return null;
  }

  protected static String extractTagValue(final String tag) {
    String value = StringDecryptor.decrypt("");
    // The tag text includes its angle brackets, which are cut off here. An empty tag or a closing
    // tag starting with '/' keeps the initial decrypted value.
    String properties = tag.substring(1, tag.length() - 1).trim();
    String attribute;
    if (properties.length() > 0 && properties.charAt(0) != '/') {
      String name = StringDecryptor.decrypt("");
      int end = 0;
      if ((end = properties.indexOf(' ')) == -1) {
        name = properties;
        properties = StringDecryptor.decrypt("");
      } else {
        name = properties.substring(0, end);
        properties = properties.substring(end).trim();
      }
      if (name.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
        // The attribute key is searched for in an upper-cased copy, but the index found is then
        // applied to the original properties. This holds only while upper-casing does not change
        // the string's length.
        if ((end = properties.toUpperCase().indexOf(StringDecryptor.decrypt(""))) != -1) {
          if ((attribute = properties.substring(end + StringDecryptor.decrypt("")
              .length()).trim()).length() > 0 && attribute.charAt(0) == '=') {
            attribute = attribute.substring(1).trim();
          }
          // A value in double or single quotes has its opening quote skipped and ends at the
          // matching quote. An unquoted value runs up to the next double quote, or else to the end
          // of the tag text.
          char quote = '"';
          if (attribute.length() > 0 && attribute.charAt(0) == quote) {
            attribute = attribute.substring(1).trim();
          } else {
            if (attribute.length() > 0 && attribute.charAt(0) == '\'') {
              attribute = attribute.substring(1).trim();
              quote = '\'';
            }
          }
          if ((end = attribute.indexOf(quote)) != -1) {
            attribute = attribute.substring(0, end).trim();
          }
          value = attribute;
        }
      }
    }
    // Only a non-empty value is wrapped in decrypted text before and after.
    if (value.length() > 0) {
      value = new StringBuilder(StringDecryptor.decrypt("")).append(value).append(StringDecryptor.decrypt("")).toString();
    }
    return value;
  }

  /**
   * Text between tags is trimmed and appended. Each complete '<...>' is replaced by the non-empty
   * result of extractTagValue. An unmatched '<' ends the scan and drops everything from it on.
   */
  protected static String stripTags(final String html) {
    if (html != null) {
      StringBuilder text = new StringBuilder();
      int begin = 0;
      while (true) {
        int end;
        if ((end = html.indexOf('<', begin)) == -1) {
          text.append(StringDecryptor.decrypt(""));
          text.append(html.substring(begin, html.length()).trim());
        } else {
          text.append(StringDecryptor.decrypt(""));
          text.append(html.substring(begin, end).trim());
          int tag = end;
          if ((end = html.indexOf('>', end + 1)) != -1) {
            String content = html.substring(tag, end + 1);
            content = extractTagValue(content);
            if (content.length() > 0) {
              text.append(StringDecryptor.decrypt(""));
              text.append(content);
            }
            begin = end + 1;
            continue;
          }
        }
        String value = text.toString().trim();
        return value;
      }
    }
    return null;
  }

  public static String htmlToText(final String source) {
    // Tags are stripped first, so entity removal also runs over values pulled out of tag
    // attributes.
    String target = stripTags(source);
    target = stripEntities(target);
    return target;
  }
}
