/*
 * Splits a string on a single delimiter character into trimmed, non-empty tokens; " a,,b , " with
 * ',' gives "a" and "b". It returns null, not an empty array, when the input is null or gives no
 * tokens.
 */
package com.evnorex.personal.date;

import java.util.Vector;

public final class Tokenizer {

  public static String[] split(final String value, final char delim) {
    String[] tokens = null;
    if (value != null) {
      Vector list = new Vector();
      int begin = 0;
      int end = -1;
      do {
        int stop;
        if ((end = value.indexOf(delim, begin)) == -1) {
          stop = value.length();
        } else {
          stop = end;
        }
        String token;
        if ((token = value.substring(begin, stop).trim()).length() > 0) {
          list.add(token);
        }
        begin = stop + 1;
      } while (end != -1);
      if (list.size() > 0) {
        tokens = new String[list.size()];
        for (int i = 0; i < list.size(); i = i + 1) {
          tokens[i] = (String) list.get(i);
        }
      }
    }
    return tokens;
  }
}
