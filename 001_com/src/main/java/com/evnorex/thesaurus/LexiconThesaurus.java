package com.evnorex.thesaurus;

import com.evnorex.config.error.ConfigErrors;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.data.Pointer;
import net.didion.jwnl.data.PointerType;
import net.didion.jwnl.data.Synset;
import net.didion.jwnl.dictionary.Dictionary;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * A synonym source that uses a lexicon loaded from a file as a source of
 * synonyms.
 * 
 * @see SynonymSource#countSynonyms
 * @see SynonymSource#areSynonyms
 */
public final class LexiconThesaurus extends SynonymSource {
  private static final String DEFAULT_ENCODING = StringDecryptor.decryptXorString("");

  private static Dictionary lexicon = null;

  private static final Logger LOG=Logger.getLogger(LexiconThesaurus.class);

  private static File lexiconFile = null;

  /**
   * Returns the file providing the source for lexicon entries.
   * 
   * @return the file providing the source for lexicon entries
   */
  public static File getLexiconFile() {
    return lexiconFile;
  }

  /**
   * Returns a set of synonyms that may exist for a word.
   * 
   * @param word
   *          the word for which to retrieve synonyms
   * @return a set of synonyms that may exist for a word, maybe <b>null</b> if
   *         and only if no synonyms have been defined or found
   * @see #areSynonyms areSynonyms (<b>String</b>, <b>String</b>)
   */
  @Override
  public Set getSynonyms(String word) {
    if (JWNL.isInitialized() && lexicon != null && word != null) {
      return lookupWords(normalize(word).toLowerCase());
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
    if (JWNL.isInitialized() && lexicon != null && word != null && synonym != null) {
      Set synonymSet = lookupWords(normalize(word).toLowerCase());
      if (synonymSet != null) {
        return synonymSet.contains(normalize(synonym).toLowerCase());
      } else {
        return false;
      }
    }
    return false;
  }

  /** Unloads the lexicon */
  private static void unload() {
    if (lexiconFile != null) {
      lexiconFile = null;
    }
    if (lexicon != null) {
      lexicon.close();
      lexicon = null;
    }
    if (JWNL.isInitialized()) {
      JWNL.shutdown();
    }
  }

  /**
   * Returns true if the lexicon has been loaded, false otherwise.
   */
  public static boolean isLoaded() {
    return JWNL.isInitialized();
  } // end isLoaded

  /**
   * Constructs an instance using the loaded lexicon as the source of vocabulary.
   * 
   * @throws ConfigErrors
   *           if the lexicon has not been loaded first
   * @throws Exception
   *           there is a fatal problem loading this instance
   */
  public LexiconThesaurus() throws Exception {
    if (!JWNL.isInitialized()) {
      throw new ConfigErrors(StringDecryptor.decryptXorString(""));
    }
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
    if (JWNL.isInitialized() && lexicon != null && word != null) {
      word = normalize(word).toLowerCase();
      Set set = lookupWords(word);
      return (set != null) ? set.size() : 0;
    }
    return 0;
  } // end countSynonyms

  /**
   * Loads a lexicon from a disk file. Only one lexicon can be loaded at a
   * time.
   * 
   * @param file
   *          the synonym file
   * @throws ConfigErrors
   *           there is a problem loading the file or if a lexicon
   *           has already been loaded
   */
  public static synchronized void load(String file) throws Exception {
    if (file == null) {
      throw new ConfigErrors(StringDecryptor.decryptXorString(""));
    }

    File mwFile = new File(file);

    if (!mwFile.exists() || !mwFile.isFile()) {
      throw new ConfigErrors(StringDecryptor.decryptXorString(""));
    }

    if (JWNL.isInitialized()) {
      throw new ConfigErrors(StringDecryptor.decryptXorString(""));
    }

    try {
      JWNL.initialize(new FileInputStream(mwFile));
      lexicon = Dictionary.getInstance();
      lexiconFile = mwFile;
    } catch (Exception e) {
      unload();
      throw e;
    }
  }

  /**
   * Looks up synonyms for a word in every category the lexicon offers.
   * 
   * @param word
   *          the word to use when examining the lexicon for
   *          alternative labels
   * @return a Set of <b>String</b> synonyms of the word, or <b>null</b> if
   *         none were found
   */
  private static Set lookupWords(String word) {
    HashSet list = new HashSet();
    List modes = POS.getAllPOS();
    for (int i = 0; i < modes.size(); i++) {
      try {
        IndexWord entry = lexicon.getIndexWord((POS) modes.get(i), word);
        if (entry != null) {
          int rcount = entry.getSenseCount();

          for (int r = 1; r <= rcount; r++) {
            Synset route = entry.getSense(r);
            int segs = route.getWordsSize();

            // iterate over the words of this entry

            for (int l = 0; l < segs; l++) {
              net.didion.jwnl.data.Word segment = route.getWord(l);
              String alt = segment.getLemma();
              alt = alt.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));

              if (!alt.equalsIgnoreCase(word)) {
                if (!list.contains(alt)) {
                  list.add(alt);
                } // end if
              } // end of check for unique alternative
            } // end of iterating over words

            // Follow the links of the matching kind and collect the
            // words of their targets as well.

            Pointer[] links = route.getPointers();
            for (int l = 0; l < links.length; l++) {
              Pointer ref = links[l];

              PointerType direction = ref.getType();
              Synset section = ref.getTargetSynset();

              if ((direction != null) && (direction.getKey().equalsIgnoreCase(StringDecryptor.decryptXorString(""))) && (section != null)) {
                int segSize = section.getWordsSize();

                // iterate through the words of the linked target

                for (int k = 0; k < segSize; k++) {
                  String name = section.getWord(k).getLemma();
                  name = name.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));

                  // check that we don't already have this name in the
                  // list nor is this name a copy of the original name

                  if (!name.equalsIgnoreCase(word)) {
                    if (!list.contains(name)) {
                      list.add(name);
                    } // end if we haven't already recorded this name
                  } // end if not a copy of the original word
                } // end for each word of the target
              } // end if link is of the matching kind
            } // end for each link of this entry
          } // end for each entry for this word
        } // end if we found any entries for this word
      } catch (Exception ex) {
        LOG.error((Object) ex.getMessage());
        ex.printStackTrace();
      }
    } // end lookup

    if (list.size() > 0) { // we found something, return it
      return list;
    } else { // we found nothing
      return null;
    } // end if we found results for the query word
  } // end of lookupWords
} // end of class
