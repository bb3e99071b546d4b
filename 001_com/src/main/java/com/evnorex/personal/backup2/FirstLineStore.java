/*
 * Reads and rewrites one line of text held in a file, and reports each read, each write and the
 * chosen path through a StartupLog built from the DbProvider. The file is wrapped in a FileLogger
 * once, at construction. readFirstLine returns the file's text up to the first line break,
 * trimmed, and write hands a new line to the FileLogger after resetting it. With no file set,
 * nothing is read from disk.
 */
package com.evnorex.personal.backup2;

import com.evnorex.common.text.DbProvider;
import com.evnorex.config.table.FileLogger;
import com.evnorex.personal.cache.StartupLog;
import unnamed.StringDecryptor;

import java.io.File;
import java.io.FileReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class FirstLineStore {

  protected FileLogger file;
  protected StartupLog writer;

  static final Logger logger = LoggerFactory.getLogger(FirstLineStore.class);

  public String readFirstLine() {

    String value = StringDecryptor.decryptXorString("");

    File target = null;

    if (file != null) {

      target = file.getFile();

      if (target != null) {

        FileReader reader = null;

        try {

          reader = new FileReader(target);

          // read up to the first line break
          while (reader.ready()) {

            // Characters are added one at a time while the reader reports ready, so a file with no
            // line break is read to its end.
            char c = (char) reader.read();

            // Either \n or \r ends the line, so a CRLF file stops at the \r; trim then strips
            // surrounding spaces, e.g. "  abc \r\n" gives "abc".
            if (c == '\n' || c == '\r') {
              break;
            }

            value += c;
          }

          value = value.trim();

        } catch (Exception e) {
          logger.error(StringDecryptor.decryptXorString(""), e);
        } finally {
          // Close runs whether reading succeeded or threw, and a failed close is only logged.
          if (reader != null) {
            try {
              reader.close();
            } catch (Exception e) {
              logger.error(StringDecryptor.decryptXorString(""), e);
            }
          }
        }
      }
    }

    // A fixed text is logged in place of the value when nothing was read, so an empty result still
    // leaves a log entry.
    writer.write(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(
        value.length() > 0 ? value : StringDecryptor.decryptXorString("")).append(
            StringDecryptor.decryptXorString("")).toString());

    return value;
  }

  public void write(String value) {
    // With no file set, write does nothing at all, not even logging.
    if (file != null) {
      file.reset();
      file.writeLine(value);
      // A null or empty value gets its own fixed log message instead of being embedded in one.
      if (value == null || value.length() <= 0) {
        writer.write(StringDecryptor.decryptXorString(""));
      } else {
        writer.write(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(value).append(
            StringDecryptor.decryptXorString("")).toString());
      }
    }
  }

  public FirstLineStore(DbProvider dbProvider, String name) {
    // A null name gives no file, so later reads and writes skip the disk.
    this(dbProvider, name != null ? new File(name) : null);
  }

  public FirstLineStore(DbProvider dbProvider, File file) {
    this.file = file != null ? new FileLogger(file) : null;
    // The writer is created even with no file, because readFirstLine logs through it every time.
    writer = new StartupLog(dbProvider);
    writer.write(new StringBuilder().append(StringDecryptor.decryptXorString("")).append(
        (this.file != null ? this.file.getFile().getAbsolutePath() : StringDecryptor.decryptXorString(""))).append(
            StringDecryptor.decryptXorString("")).toString());
  }

}
