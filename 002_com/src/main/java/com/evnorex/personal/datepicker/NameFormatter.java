/*
 * Combines four Settings values (passphrase, user name, server address and server path) into text.
 * Multi-word values are split on spaces by Tokenizer, and missing or blank values are skipped.
 * formatAll builds two parallel renderings of each present value, joins each set, and combines the
 * two joined strings. formatSummary builds a single string.
 */
package com.evnorex.personal.datepicker;

import com.evnorex.personal.date.Tokenizer;

import unnamed.StringDecryptor;

final class NameFormatter {

  /**
   * The settings are read on every call, so each result reflects their state at that moment;
   * nothing is cached.
   */
  protected Settings settings;

  public NameFormatter(final Settings settings) {
    this.settings = settings;
  }

  /**
   * text and weak are filled in step at the same index, and count is the number of filled slots.
   * At most one slot each goes to passphrase, user name, server address and server path, in that
   * order, so four slots always suffice.
   */
  public String formatAll() {
    String[] text = new String[4];
    String[] weak = new String[4];
    int count = 0;
    String[] names;
    String name;
    // For each of the two renderings, every word is wrapped in its own decrypted prefix and
    // suffix. Words after the first are preceded by a decrypted joiner.
    if ((names = Tokenizer.split(settings.getPassphrase(), ' ')) != null && names.length > 0) {
      name = new StringBuilder(StringDecryptor.decrypt("")).append(names[0]).append(StringDecryptor.decrypt("")).toString();
      String convertedName = new StringBuilder(StringDecryptor.decrypt("")).append(names[0]).append(StringDecryptor.decrypt("")).toString();
      for (int i = 1; i < names.length; i = i + 1) {
        name = new StringBuilder(name).append(StringDecryptor.decrypt("")).append(names[i]).append(StringDecryptor.decrypt("")).toString();
        convertedName = new StringBuilder(convertedName).append(StringDecryptor.decrypt("")).append(names[i]).append(StringDecryptor.decrypt("")).toString();
      }
      // Only values of more than one word get the extra outer wrapper; a single word stays as
      // wrapped above.
      if (names.length > 1) {
        name = new StringBuilder(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).toString();
        convertedName = new StringBuilder(StringDecryptor.decrypt("")).append(convertedName).append(StringDecryptor.decrypt("")).toString();
      }
      text[count] = name;
      weak[count] = convertedName;
      count = count + 1;
    }
    // The user name is not split. It is trimmed and skipped when blank, so a name made only of
    // spaces adds no entry.
    if ((name = settings.getUserName()) != null) {
      if ((name = name.trim()).length() > 0) {
        text[count] = new StringBuilder(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).toString();
        weak[count] = new StringBuilder(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).toString();
        count = count + 1;
      }
    }
    if ((names = Tokenizer.split(settings.getServerAddress(), ' ')) != null && names.length > 0) {
      name = new StringBuilder(StringDecryptor.decrypt("")).append(names[0]).append(StringDecryptor.decrypt("")).toString();
      String convertedName = new StringBuilder(StringDecryptor.decrypt("")).append(names[0]).append(StringDecryptor.decrypt("")).toString();
      for (int i = 1; i < names.length; i = i + 1) {
        name = new StringBuilder(name).append(StringDecryptor.decrypt("")).append(names[i]).append(StringDecryptor.decrypt("")).toString();
        convertedName = new StringBuilder(convertedName).append(StringDecryptor.decrypt("")).append(names[i]).append(StringDecryptor.decrypt("")).toString();
      }
      if (names.length > 1) {
        name = new StringBuilder(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).toString();
        convertedName = new StringBuilder(StringDecryptor.decrypt("")).append(convertedName).append(StringDecryptor.decrypt("")).toString();
      }
      text[count] = name;
      weak[count] = convertedName;
      count = count + 1;
    }
    String name2;
    String convertedName2;
    // The server path follows the same pattern as the passphrase. name2 and convertedName2 are
    // reused afterwards.
    if ((names = Tokenizer.split(settings.getServerPath(), ' ')) != null && names.length > 0) {
      name2 = new StringBuilder(StringDecryptor.decrypt("")).append(names[0]).append(StringDecryptor.decrypt("")).toString();
      convertedName2 = new StringBuilder(StringDecryptor.decrypt("")).append(names[0]).append(StringDecryptor.decrypt("")).toString();
      for (int i = 1; i < names.length; i = i + 1) {
        name2 = new StringBuilder(name2).append(StringDecryptor.decrypt("")).append(names[i]).append(StringDecryptor.decrypt("")).toString();
        convertedName2 = new StringBuilder(convertedName2).append(StringDecryptor.decrypt("")).append(names[i]).append(StringDecryptor.decrypt("")).toString();
      }
      if (names.length > 1) {
        name2 = new StringBuilder(StringDecryptor.decrypt("")).append(name2).append(StringDecryptor.decrypt("")).toString();
        convertedName2 = new StringBuilder(StringDecryptor.decrypt("")).append(convertedName2).append(StringDecryptor.decrypt("")).toString();
      }
      text[count] = name2;
      weak[count] = convertedName2;
      count = count + 1;
    }
    // From here convertedName2 collects the text entries and name3 the weak entries. A decrypted
    // separator goes before every entry but the first, so three entries get two separators.
    convertedName2 = StringDecryptor.decrypt("");
    String name3 = StringDecryptor.decrypt("");
    for (int i = 0; i < count; i = i + 1) {
      if (i > 0) {
        convertedName2 = new StringBuilder(convertedName2).append(StringDecryptor.decrypt("")).toString();
        name3 = new StringBuilder(name3).append(StringDecryptor.decrypt("")).toString();
      }
      convertedName2 = new StringBuilder(convertedName2).append(text[i]).toString();
      name3 = new StringBuilder(name3).append(weak[i]).toString();
    }
    // With two or more entries, both joined strings get an outer wrapper and a middle joiner; with
    // one entry, only the joiner. When all four settings are null or blank, count is 0 and null is
    // returned.
    if (count > 1) {
      return new StringBuilder(StringDecryptor.decrypt("")).append(convertedName2).append(StringDecryptor.decrypt("")).append(name3).append(StringDecryptor.decrypt("")).toString();
    } else if (count > 0) {
      return new StringBuilder(convertedName2).append(StringDecryptor.decrypt("")).append(name3).toString();
    }
    return null;
  }

  /**
   * Unlike formatAll, this method never returns null; with all settings blank, the result is the
   * initial decrypted value of text.
   */
  public String formatSummary() {
    String[] names = Tokenizer.split(settings.getPassphrase(), ' ');
    String name = StringDecryptor.decrypt("");
    if (names != null) {
      for (int i = 0; i < names.length; i = i + 1) {
        if (i > 0) {
          name = new StringBuilder(name).append(StringDecryptor.decrypt("")).toString();
        }
        name = new StringBuilder(name).append(names[i]).toString();
      }
      // As in formatAll, only a passphrase of several words gets the outer wrapper.
      if (names.length > 1) {
        name = new StringBuilder(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).toString();
      }
    }
    String name2;
    if ((name2 = settings.getUserName()) != null) {
      name2 = name2.trim();
    } else {
      name2 = StringDecryptor.decrypt("");
    }
    if (name2.length() > 0) {
      name2 = new StringBuilder(StringDecryptor.decrypt("")).append(name2).append(StringDecryptor.decrypt("")).toString();
    }
    names = Tokenizer.split(settings.getServerAddress(), ' ');
    String name3 = StringDecryptor.decrypt("");
    if (names != null) {
      for (int i = 0; i < names.length; i = i + 1) {
        if (i > 0) {
          name3 = new StringBuilder(name3).append(StringDecryptor.decrypt("")).toString();
        }
        name3 = new StringBuilder(name3).append(names[i]).toString();
      }
      if (names.length > 1) {
        name3 = new StringBuilder(StringDecryptor.decrypt("")).append(name3).append(StringDecryptor.decrypt("")).toString();
      }
    }
    names = Tokenizer.split(settings.getServerPath(), ' ');
    String name4 = StringDecryptor.decrypt("");
    if (names != null) {
      for (int i = 0; i < names.length; i = i + 1) {
        if (i > 0) {
          name4 = new StringBuilder(name4).append(StringDecryptor.decrypt("")).toString();
        }
        // Each server path word gets a decrypted prefix, and no outer wrapper is added, unlike the
        // passphrase and address.
        name4 = new StringBuilder(name4).append(StringDecryptor.decrypt("")).append(names[i]).toString();
      }
    }
    String text = StringDecryptor.decrypt("");
    if (name.length() > 0) {
      text = name;
    }
    if (name2.length() > 0) {
      if (text.length() > 0) {
        text = new StringBuilder(text).append(StringDecryptor.decrypt("")).toString();
      }
      text = new StringBuilder(text).append(name2).toString();
    }
    if (name3.length() > 0) {
      if (text.length() > 0) {
        text = new StringBuilder(text).append(StringDecryptor.decrypt("")).toString();
      }
      text = new StringBuilder(text).append(name3).toString();
    }
    // The path part is appended only when an earlier part exists, so a server path on its own
    // gives no text.
    if (text.length() > 0 && name4.length() > 0) {
      text = new StringBuilder(text).append(StringDecryptor.decrypt("")).append(name4).toString();
    }
    return text;
  }
}
