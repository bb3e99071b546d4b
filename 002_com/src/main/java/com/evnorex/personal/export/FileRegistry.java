/*
 * Persists a map from names to file paths in a text file under the install directory. The map is
 * loaded once, when the singleton is first requested, and the file is rewritten in full after
 * every register call. Lookups return a path only while that file still exists on disk.
 */
package com.evnorex.personal.export;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileOps2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FileRegistry
{
  private static FileRegistry instance = null;

  private HashMap<String, String> m_entries;
  private File m_file = new File(Launcher.getInstallDir() + StringDecryptor.decrypt(""));

  static final Logger logger = LoggerFactory.getLogger(FileRegistry.class);

  private void load()
  {
    m_entries = new HashMap();

    if (!m_file.exists()) {
      return;
    }

    String s = FileOps2.readText(m_file);

    String[] ls = s.split(StringDecryptor.decrypt(""));

    // Lines without a separator, or with it at the very start, are skipped; when a key repeats,
    // the later line wins.
    for (int i = 0; i < ls.length; i++) {
      String str = ls[i];
      String[] ks = null;
      int j = str.indexOf(StringDecryptor.decrypt(""));
      // key and value are split around a three-character separator
      if (j > 0) ks = new String[]{str.substring(0, j).trim(), str.substring(j + 3).trim()};
      if (ks != null)
        m_entries.put(ks[0].trim(), ks[1].trim());
    }
  }

  private FileRegistry() {
    load();
  }

  public void register(String key, String value)
  {
    // a value is kept under one key only
    while (m_entries.containsValue(value)) {
      // The break after each removal is needed because removing during the keySet iteration would
      // make the next step fail; the outer loop restarts the scan until no key holds the value.
      for (String k : m_entries.keySet()) {
        String v = m_entries.get(k);
        if (v.equals(value)) {
          m_entries.remove(k);
          break;
        }
      }
    }

    m_entries.put(key, value);
    save();
  }

  public static FileRegistry getInstance() {
    if (instance == null)
      instance = new FileRegistry();
    return instance;
  }

  public String getExistingFile(String name) {
    String result = m_entries.get(name);
    if (result == null) {
      return null;
    }

    if (new File(result).exists()) {
      return result;
    }
    return null;
  }

  private void save()
  {
    StringBuilder buf = new StringBuilder();

    for (String k : m_entries.keySet()) {
      buf.append(k);
      buf.append(StringDecryptor.decrypt(""));
      buf.append(m_entries.get(k));
      buf.append(StringDecryptor.decrypt(""));
    }
    try
    {
      FileOps2.writeText(m_file, buf.toString());
    } catch (IOException ex) {
      // A failed write is only logged, so the in-memory map and the file can differ until the next
      // successful save.
      logger.error(StringDecryptor.decrypt(""), ex);
    }
  }
}
