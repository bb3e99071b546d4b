/*
 * Reads a whole file into a String using a fixed charset, and returns null after printing the
 * stack trace if opening or reading fails.
 */
package com.evnorex.personal.archive2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class TextFiles {

  public static String readFile(final File file) {
    final StringBuilder sb = new StringBuilder();
    try {
      final BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), unnamed.z.c("")));
      int read = 0;
      // Keeps reading only while a read fills the whole 10240-char buffer; the first shorter read,
      // including -1 at end of file, ends the loop.
      do {
        final char[] buf = new char[1024 * 10];
        read = reader.read(buf);
        if (read > 0) {
          sb.append(buf, 0, read);
        }
        if (read >= buf.length) {
        } else {
          break;
        }
      } while (true);
      reader.close();
    } catch (final Exception ex) {
      ex.printStackTrace();
      return null;
    }
    return sb.toString();
  }
}
