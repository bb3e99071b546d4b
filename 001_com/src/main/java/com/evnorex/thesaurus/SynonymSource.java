package com.evnorex.thesaurus;

import java.util.Set;

import unnamed.StringDecryptor;

/**
 * Base class for facilities that provide synonymy detection and resolution.
 * 
 * @see #countSynonyms countSynonyms (<b>String</b>)
 * @see #areSynonyms areSynonyms (<b>String</b>, <b>String</b>)
 */
public abstract class SynonymSource {
  /**
   * Returns a possible set of synonyms that exist for the given word.
   * 
   * @param word
   *          the query to use to find synonyms
   * @return the list of possible synonyms for <tt>word</tt>
   */
  public abstract Set getSynonyms(String word);

  /**
   * Returns the number of synonyms established for the query <tt>word</tt>.
   * 
   * @param word
   *          a query word
   * @return the number of synonyms for <tt>word</tt>
   * @see #getSynonyms getSynonyms(String)
   */
  public abstract int countSynonyms(String word);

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
  public abstract boolean areSynonyms(String word, String synonym);

  /**
   * Trims a phrase, applies one replacement and then repeats a second
   * replacement until the phrase length stops changing. This is most often
   * used when examining the phrase's contents or semantics.
   * 
   * @param phrase
   *          the word or phrase to normalize
   * @return the normalized phrase
   */
  protected static String normalize(String phrase) {
    phrase = phrase.trim();
    phrase = phrase.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
    int oldLength;
    do {
      oldLength = phrase.length();
      phrase = phrase.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
    } while (oldLength != phrase.length());
    return phrase;
  }
}
