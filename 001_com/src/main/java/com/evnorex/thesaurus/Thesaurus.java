package com.evnorex.thesaurus;

import com.evnorex.config.error.ConfigErrors;
import com.evnorex.config.table.ObjectMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * A synonym source that reads synonym data from a file.
 * 
 * @see SynonymSource#countSynonyms
 * @see SynonymSource#areSynonyms
 * 
 */
public final class Thesaurus extends SynonymSource {
  private static final int COMMENT_CHAR = 35;

  private static final int EQUALS_CHAR = 61;

  private static final int SEPARATOR_CHAR = 59;

  private static final Logger LOG=Logger.getLogger(Thesaurus.class);

  /** The synonym file this instance uses. */
  private File file;

  /** The synonym entries, indexed by word, for this instance. */
  private Map entries;

  /** The shared cache of parsed thesaurus files */
  private static ObjectMap cache = null;

  /**
   * Returns a set of all the words that have synonym entries in this Thesaurus.
   * 
   * @return words that have synonym entries in this Thesaurus, maybe <b>null</b>
   */
  public Set words() {
    if (entries != null) {
      return entries.keySet();
    }
    return null;
  }

  /**
   * Returns the key (or word) portion of a parsed synonym line.
   * 
   * @param line
   *          a synonym line
   * @return the key portion of a synonym line
   * @throws ConfigErrors
   *           the line contains no key
   */
  private static String parseKey(String line) throws Exception {
    int x = line.indexOf(EQUALS_CHAR);
    if (x == -1)
      throw new ConfigErrors(StringDecryptor.decryptXorString(""));

    String key = line.substring(0, x).trim();

    if (key.length() == 0)
      throw new ConfigErrors(StringDecryptor.decryptXorString(""));

    return key;
  }

  /**
   * Returns the number of synonyms established for the word passed to this
   * method.
   * 
   * @param word
   *          a word that can have synonym(s)
   * @return the number of synonyms for the word passed
   * @see #areSynonyms areSynonyms (<b>String</b>, <b>String</b>)
   */
  @Override
  public int countSynonyms(String word) {
    if (entries != null && word != null) {
      word = normalize(word).toLowerCase();
      Vector set = expandSynonyms(entries, word);
      return (set != null) ? set.size() : 0;
    }
    return 0;
  }

  /** Returns the charset name indicated by the file's byte order mark, or
   *  null if no byte order mark is recognized
   */
  private static String detectEncoding(File file) {
    String encoding = null;
    FileInputStream reader = null;

    try {
      reader = new FileInputStream(file);

      int b1 = -1;
      int b2 = -1;
      int b3 = -1;

      if (reader.available() > 0) {
        b1 = reader.read();
      }
      if (reader.available() > 0) {
        b2 = reader.read();
      }
      if (reader.available() > 0) {
        b3 = reader.read();
      }

      // check the first three bytes for a byte order mark
      if (b1 == 0xFF && b2 == 0xFE) {
        encoding = StringDecryptor.decryptXorString("");
      } else if (b1 == 0xFE && b2 == 0xFF) {
        encoding = StringDecryptor.decryptXorString("");
      } else if (b1 == 0xEF && b2 == 0xBB && b3 == 0xBF) {
        encoding = StringDecryptor.decryptXorString("");
      }
    } catch (Exception e) {
      System.out.println(e.getMessage());
      e.printStackTrace();
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (Exception e) {
          System.out.println(e.getMessage());
          e.printStackTrace();
        }
      }
    }
    return encoding;
  }

  /**
   * Returns all the value portions of a parsed synonym line.
   * 
   * @param line
   *          a synonym line
   * @return all the value portions of a synonym line
   * @throws ConfigErrors
   *           the line contains no equals char or no values
   */
  private static Vector parseValues(String line) throws Exception {
    int x = line.indexOf(EQUALS_CHAR);
    if (x == -1)
      throw new ConfigErrors(StringDecryptor.decryptXorString(""));

    String value = line.substring(x + 1).trim();
    String origValue = value;
    while (value.length() > 0 && origValue.charAt(origValue.length() - 1) == SEPARATOR_CHAR) {
      value = origValue.substring(0, origValue.length() - 1).trim();
      origValue = value;
    }

    Vector values = new Vector();
    do {
      String v = origValue;
      x = origValue.indexOf(SEPARATOR_CHAR);
      if (x != -1) {
        v = origValue.substring(0, x).trim();
        origValue = origValue.substring(x + 1).trim();
      }
      if (v.length() == 0)
        throw new ConfigErrors(StringDecryptor.decryptXorString(""));
      values.add(v);
    } while (x != -1);
    return values;
  }

  /**
   * Constructs an instance from a file and parses the contents of that file into
   * an internal synonym table.
   * 
   * @param path
   *          the file to load synonyms from
   * @throws ConfigErrors
   *           there is a problem loading or parsing the given file
   * @throws Exception
   *           there is a fatal problem loading this instance
   */
  public Thesaurus(String path) throws Exception {
    if (path == null)
      throw new ConfigErrors(StringDecryptor.decryptXorString(""));

    File f = new File(path);
    if (!f.exists() || !f.isFile())
      throw new ConfigErrors(StringDecryptor.decryptXorString(""));

    this.file = f;
    String encoding = detectEncoding(file);
    entries = loadFileWithCharset(file, encoding);
  }

  /**
   * Returns an indication of whether a thesaurus entry exists for a word.
   * 
   * @param word
   *          the word being queried
   * @return whether a thesaurus entry exists for the word
   */
  public boolean containsWord(String word) {
    if (entries != null && word != null) {
      return entries.containsKey(normalize(word).toLowerCase());
    }
    return false;
  }

  /**
   * Reads synonym entries from a source file into an internal synonym table.
   * For in-memory efficiency, entries are stored with all synonyms for a given
   * key being derived from the file and no more synonyms then are in the file
   * being created. Each group of words on a line is mapped bi-directionally.
   * No transitive closure is performed on the synonym entries.
   * 
   * @param file
   *          the synonym file
   * 
   * @return a Map of synonyms from the source file
   * @throws ConfigErrors
   *           there is a problem loading the file
   */
  private static synchronized Map loadFile(File file) throws Exception {
    // try and obtain the map from the static cache
    if (cache != null && cache.containsKey(file.getAbsolutePath())) {
      return (Map) cache.get(file.getAbsolutePath());
    }

    // otherwise, parse the given file and add it to the cache
    Hashtable hash = new Hashtable();
    FileReader reader = null;
    try {
      reader = new FileReader(file);

      String line = StringDecryptor.decryptXorString("");
      int c;

      while (reader.ready() && (c = reader.read()) != -1) {
        if (c == 10) {
          boolean commentLine = false;

          int x = line.indexOf(COMMENT_CHAR);
          if (x != -1) {
            String beforeComment = line.substring(0, x);
            if (beforeComment.trim().length() == 0) {
              commentLine = true;
            }
          }

          if (!commentLine) {
            line = normalize(line);
            line = line.toLowerCase();
            if (line.length() > 0) {
              String key = parseKey(line);
              Vector values = parseValues(line);
              addSynonymGroup(hash, key, values);
            }
          }
          line = StringDecryptor.decryptXorString("");
        } else {
          line += (char) c; // accumulate the character
        }
      }

      // deal with the last line in case it hasn't a newline

      boolean commentLine = false;

      int x = line.indexOf(COMMENT_CHAR);
      if (x != -1) {
        String beforeComment = line.substring(0, x);
        if (beforeComment.trim().length() == 0) {
          commentLine = true;
        }
      }

      if (!commentLine) {
        line = normalize(line);
        line = line.toLowerCase();
        if (line.length() > 0) {
          String key = parseKey(line);
          Vector values = parseValues(line);
          addSynonymGroup(hash, key, values);
        }
      }
    } finally {
      if (reader != null) {
        reader.close();
      }
    }
    if (hash.size() > 0) {
      // write it to a static cache to be shared by any thesaurus referring to the
      // above-specified file:
      if (cache == null) {
        cache = new ObjectMap();
      }
      try {
        cache.put(file.getAbsolutePath(), hash);
      } catch (Exception e) {
        LOG.error((Object) e.getMessage());
        e.printStackTrace();
      }

      return hash;
    } else
      return null;
  }

  /**
   * Produces a Vector of all transitive synonyms for a word using the given
   * synonym table.
   * 
   * @param table
   *          a synonym table
   * @param word
   *          the word from which to produce a synonym Set
   * @return a Vector of all transitive synonyms from word using entries, or
   *         <b>null</b> if there are none. The Vector contains <b>String</b>s
   *         and no duplicates are pushed onto the list.
   */
  private static Vector expandSynonyms(Map table, String word) {
    Vector vec = new Vector();
    if (table.containsKey(word)) {
      Set set = (Set) table.get(word);
      for (Iterator i = set.iterator(); i.hasNext(); vec.add(i.next()))
        ;
    }

    // vec is a Vector that we use to make sure that every new entry we add
    // to the vec is examined for entries in the table.
    for (int j = 0; j < vec.size(); j++) {
      String s = (String) vec.get(j);
      if (table.containsKey(s)) {
        Iterator i = ((Set) table.get(s)).iterator();
        while (i.hasNext()) {
          s = (String) i.next();
          if (!word.equals(s) && !vec.contains(s)) {
            vec.add(s);
          }
        }
      }
    }

    if (vec.size() > 0) {
      return vec;
    } else {
      return null;
    }
  }

  /**
   * Reads synonym entries from a source file into an internal synonym table.
   * 
   * Unlike the method above, it uses the specified character set to decode
   * the file and skips the first character of the file.
   * 
   * @param file
   *          the synonym file
   * 
   * @return a Map of synonyms from the source file
   * @throws ConfigErrors
   *           there is a problem loading the file
   */
  private static synchronized Map loadFileWithCharset(File file, String charSet) throws Exception {
    if (charSet == null) {
      return loadFile(file);
    }
    // try and obtain the map from the static cache
    if (cache != null && cache.containsKey(file.getAbsolutePath())) {
      return (Map) cache.get(file.getAbsolutePath());
    }

    Hashtable hash = new Hashtable();
    FileInputStream fin = null;
    InputStreamReader reader = null;
    BufferedReader bufReader = null;
    try {
      fin = new FileInputStream(file);
      reader = new InputStreamReader(fin, charSet);
      bufReader = new BufferedReader(reader);

      boolean firstTime = true;
      while (bufReader.ready()) {
        String line = bufReader.readLine();
        if (firstTime) {
          line = line.substring(1);
          firstTime = false;
        }
        boolean commentLine = false;

        int x = line.indexOf(COMMENT_CHAR);
        if (x != -1) {
          String beforeComment = line.substring(0, x);
          if (beforeComment.trim().length() == 0) {
            commentLine = true;
          }
        }

        if (!commentLine) {
          line = normalize(line);
          line = line.toLowerCase();
          if (line.length() > 0) {
            String key = parseKey(line);
            Vector values = parseValues(line);
            addSynonymGroup(hash, key, values);
          }
        }
      }
    } finally {
      if (bufReader != null) {
        bufReader.close();
      }
      if (reader != null) {
        reader.close();
      }
      if (fin != null) {
        fin.close();
      }
    }
    if (hash.size() > 0) {
      // write it to a static cache to be shared by any thesaurus referring to the
      // above-specified file:
      if (cache == null) {
        cache = new ObjectMap();
      }
      try {
        cache.put(file.getAbsolutePath(), hash);
      } catch (Exception e) {
        LOG.error((Object) e.getMessage());
        e.printStackTrace();
      }

      return hash;
    } else
      return null;
  }

  /**
   * Returns a Set of <b>String</b> synonyms for a word.
   * 
   * @param word
   *          the word for which to retrieve synonyms
   * @return a Set of <b>String</b> synonyms for a word, maybe <b>null</b> if
   *         and only if no synonyms have been defined or found
   * @see #areSynonyms areSynonyms (<b>String</b>, <b>String</b>)
   */
  @Override
  public Set getSynonyms(String word) {

    if (entries != null && word != null) {
      word = normalize(word).toLowerCase();
      Vector set = expandSynonyms(entries, word);
      if (set != null && set.size() > 0) {
        HashSet returnSet = new HashSet();
        for (int i = 0; i < set.size(); i++) {
          returnSet.add(set.get(i));
        }
        return returnSet;
      } else {
        return null;
      }
    }
    return null;
  }

  /**
   * Returns an indication of whether a word has a specific synonym.
   * 
   * @param word
   *          some word that may have a synonym
   * @param synonym
   *          a word that may be a synonym of the given word
   * @return whether the word and the synonym are synonyms of each other
   * @see #getSynonyms getSynonyms (<b>String</b>)
   */
  @Override
  public boolean areSynonyms(String word, String synonym) {
    if (entries != null && word != null && synonym != null) {
      word = normalize(word).toLowerCase();
      Vector set = expandSynonyms(entries, word);
      if (set != null) {
        return set.contains(normalize(synonym).toLowerCase());
      } else {
        return false;
      }
    }
    return false;
  }

  /**
   * Populates the given synonym table with a set of synonyms. This table is a
   * Map of words and the directional mappings for each word to all the other
   * words in the set. Each word in the set is mapped both directions with all
   * other words of the given set. Word mappings are not pushed onto the list if
   * they already exist in the table.
   * 
   * @param table
   *          a synonym table to be used for storing synonyms
   * @param key
   *          a word that has a number of synonyms
   * @param values
   *          the vector of synonyms for the key
   * @see #areSynonyms(String, String) areSynonyms (<b>String</b>, <b>String</b>)
   */
  private static void addSynonymGroup(Map table, String key, Vector values) {
    // put all the synonyms into the input array
    // This array consists of the key in the first slot and the
    // rest of the slots as the values. This allows them each
    // to be synonyms of one another.

    String[] set = new String[values.size() + 1];
    set[0] = key;
    for (int i = 0; i < values.size(); i++) {
      set[i + 1] = (String) values.get(i);
    }

    // For each synonym in the set, add a mapping to every other
    // synonym in the set. This makes the words synonyms of one another
    // bidirectionally.

    for (int i = 0; i < set.length; i++) {

      String word = set[i];
      HashSet s = null;

      // If there is already an entry for the key get it from the table.
      // otherwise create a new entry (set of synonyms) in the table.

      if (table.containsKey(word)) {
        s = (HashSet) table.get(word);
        table.remove(word);
      } else {
        s = new HashSet();
      }

      // for each word in this list create a unidirectional
      // synonym mapping from word to set[j]

      for (int j = 0; j < set.length; j++) {
        if ((i != j) && !s.contains(set[j]) && !word.equals(set[j])) {
          s.add(set[j]);
        }
      }

      // add a key that maps the word to its word set if the set has
      // a length > 0

      if (s.size() > 0) {
        table.put(word, s);
      }
    }
  }

  /**
   * Returns the synonym entries managed by this instance.
   * 
   * @return the synonym entries managed by this instance
   */
  public Map getEntries() {
    return entries;
  }

  /**
   * Returns the number of words that have synonym entries.
   * 
   * @return the number of words that have synonym entries
   */
  public int size() {
    if (entries != null) {
      return entries.size();
    } else {
      return 0;
    }
  }

  /**
   * Returns the file of this instance.
   * 
   * @return the file of this instance
   */
  public File getFile() {
    return file;
  }
}
