/*
 * Keeps an ordered list of spelling dictionaries with no nulls or repeats, optionally parsed from
 * a semicolon-separated string. Index 0 is the dictionary SpellingChecker builds its checker from.
 */
package com.evnorex.searchengine.spelling;

import com.evnorex.searchengine.util.StringUtil;

import java.util.Vector;

/**********************************************************************
  ** LIST OF SPELLING DICTIONARIES
  *********************************************************************/
  public class SpellingDictionaryList {

    protected final static int DICTIONARY_SEPARATOR = (int)';';

    protected Vector          dictionaries;

    public SpellingDictionaryList() {
      dictionaries = new Vector();
    }

    public SpellingDictionaryList(String spellingDictionaries) {
      this();

      // The local array hides the field, but add still stores into the field. Entries that
      // contains already finds, judged by SpellingDictionary equality, are dropped.
      String[] dictionaries = StringUtil.split(spellingDictionaries, DICTIONARY_SEPARATOR);
      if (dictionaries != null) {
        for (int ii = 0; ii < dictionaries.length; ii++)
          add(new SpellingDictionary(dictionaries[ii]));
      }
    }

    public void add(SpellingDictionary spellingDictionary) {
      if ((spellingDictionary != null) && !contains(spellingDictionary))
        dictionaries.add(spellingDictionary);
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1. The cast assumes
     * add is the only way entries get in.
     */
    public SpellingDictionary get(int index) {
      return (SpellingDictionary)dictionaries.get(index);
    }

    public void removeAt(int index) {
      dictionaries.remove(index);
    }

    public boolean contains(SpellingDictionary spellingDictionary) {
      if (spellingDictionary != null)
        return dictionaries.contains(spellingDictionary);
      return false;
    }

    public int size() {
      return dictionaries.size();
    }

  }
