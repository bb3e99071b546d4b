/*
 * Wraps a Jazzy SpellChecker built from an ordered list of dictionaries and collects suggestions
 * for a string through the listener callback. check installs a fresh SuggestionList and runs the
 * checker. Jazzy calls spellingError for each misspelled token, and that callback fills the list,
 * which check then returns. The list is shared between the two methods, so check is synchronized
 * to keep concurrent calls from mixing their results.
 */
package com.evnorex.searchengine.spelling;

import com.evnorex.spell.Suggestion;
import com.evnorex.spell.SuggestionList;
import com.swabunga.spell.engine.Configuration;
import com.swabunga.spell.engine.SpellDictionaryHashMap;
import com.swabunga.spell.engine.Word;
import com.swabunga.spell.event.SpellCheckEvent;
import com.swabunga.spell.event.SpellCheckListener;
import com.swabunga.spell.event.SpellChecker;
import com.swabunga.spell.event.StringWordTokenizer;

import java.util.List;

/**********************************************************************
  ** THREAD-SAFE SPELL-CHECKING
  *********************************************************************/
  public class SpellingChecker implements SpellCheckListener {

    SpellChecker   spellChecker;

    /**
     * The result of the current check. It is replaced at the start of each check and filled by
     * spellingError, and it stays null when no checker exists.
     */
    SuggestionList suggestions;

    // Constructor
    public SpellingChecker(SpellingDictionaryList spellingDictionaries) throws Exception {
      // The first dictionary creates the checker and the rest are added to it in list order. With
      // a null or empty list, spellChecker stays null and check always returns null.
      spellChecker = null;
      suggestions = null;
      if ((spellingDictionaries != null) && (spellingDictionaries.size() > 0)) {
        SpellingDictionary spellingDictionary = spellingDictionaries.get(0);
        SpellDictionaryHashMap spellDictionaryHashMap = new SpellDictionaryHashMap(spellingDictionary.getFile());
        spellChecker = new SpellChecker(spellDictionaryHashMap);
        spellChecker.addSpellCheckListener(this);
        for (int ii = 1; ii < spellingDictionaries.size(); ii++) {
          spellingDictionary = spellingDictionaries.get(ii);
          spellDictionaryHashMap = new SpellDictionaryHashMap(spellingDictionary.getFile());
          spellChecker.addDictionary(spellDictionaryHashMap);
        }
      }
    }

    /**
     * A null word yields an empty list. A string of several words collects suggestions for every
     * misspelled token into the one list.
     */
    public synchronized SuggestionList check(String word) {
      if (spellChecker != null) {
        suggestions = new SuggestionList();

        if (word != null) {
          StringWordTokenizer stringWordTokenizer = new StringWordTokenizer(word);
          spellChecker.checkSpelling(stringWordTokenizer);
        }
      }

      return suggestions;
    }

    /**
     * A replacement or suggestion equal to the token apart from case stops the method and ignores
     * the token, but suggestions already added stay in the list. Replacement words get cost 0, and
     * other suggestions keep their Jazzy cost.
     */
    public void spellingError(SpellCheckEvent event) {
      String invalidWord = event.getInvalidWord();
      String replaceWord = event.getReplaceWord();

      // Add the replacement word (if any)
      if (replaceWord != null) {
        if (invalidWord.equalsIgnoreCase(replaceWord)) {
          event.ignoreWord(true);
          return;
        } else {
          Suggestion spellingSuggestion = new Suggestion(replaceWord, 0);
          suggestions.add(spellingSuggestion);
        }
      }

      // Add all other suggestions
      List list = event.getSuggestions();
      if (list == null) {
        // The served Jazzy leaves the event's suggestions to be asked for.
        list = spellChecker.getSuggestions(invalidWord, spellChecker.getConfiguration().getInteger(Configuration.SPELL_THRESHOLD));
      }
      if (list != null) {
        for (int ii = 0; ii < list.size(); ii++) {
          Word word = (Word)list.get(ii);
          String w = word.getWord();
          int cost = word.getCost();
          if (invalidWord.equalsIgnoreCase(w)) {
            event.ignoreWord(true);
            return;
          } else {
            Suggestion spellingSuggestion = new Suggestion(w, cost);
            suggestions.add(spellingSuggestion);
          }
        }
      }

      // The token is ignored rather than replaced, so the input text is left unchanged while
      // checking moves on.
      event.ignoreWord(true);
    }

  }
