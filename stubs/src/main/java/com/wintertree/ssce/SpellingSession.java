// Stand-in for the Wintertree spelling engine's session (com.wintertree.ssce.SpellingSession): checks words and
// suggests replacements. The session's lexicons are searched first; other words are checked against a base word
// list through the Jazzy spell checker (com.swabunga.spell, Maven Central net.sf.jazzy:jazzy). The base word list
// is the file named by the system property "ssce.wordlist", else /usr/share/dict/words (Debian package wamerican;
// its /usr/share/dict/american-english, or wbritish's british-english, also serve).
// Without a readable base word list, only the lexicons can be searched: words not in them are taken as correct
// (nothing can be said against them) and suggestions come from the lexicons alone.
package com.wintertree.ssce;

import com.swabunga.spell.engine.SpellDictionaryHashMap;
import com.swabunga.spell.engine.Word;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SpellingSession {
    /** check result: the word is correct */
    public static final int OK = 0;
    /** check result flag: the word is to be replaced by its other word (an auto-change lexicon entry) */
    public static final int AUTO_CHANGE = 1;
    /** check result flag: the word is not in any lexicon or the word list */
    public static final int MISSPELLED = 2;

    /** option: words with digits in them are not checked */
    public static final int IGNORE_WORDS_WITH_DIGITS = 0x400;
    /** option: words in capitals only are not checked */
    public static final int IGNORE_CAPPED_WORDS = 0x1000;
    /** option: a trailing 's or ' is taken off before the check */
    public static final int STRIP_POSSESSIVES = 0x4000;

    private static final String WORD_LIST = "/usr/share/dict/words";
    private static final String[] MORE_WORD_LISTS = { "/usr/share/dict/american-english", "/usr/share/dict/british-english" };
    private static SpellDictionaryHashMap baseDictionary;
    private static boolean baseLoaded;

    private Lexicon[] lexicons;
    private final Map<Integer, Boolean> options = new HashMap<Integer, Boolean>();

    public SpellingSession() {
        options.put(Integer.valueOf(IGNORE_WORDS_WITH_DIGITS), Boolean.TRUE);
        options.put(Integer.valueOf(IGNORE_CAPPED_WORDS), Boolean.TRUE);
        options.put(Integer.valueOf(STRIP_POSSESSIVES), Boolean.TRUE);
    }

    public void setLexicons(Lexicon[] lexicons) {
        this.lexicons = lexicons;
    }

    public Lexicon[] getLexicons() {
        return lexicons;
    }

    public boolean getOption(int option) {
        Boolean b = options.get(Integer.valueOf(option));
        return b != null && b.booleanValue();
    }

    public void setOption(int option, boolean value) {
        options.put(Integer.valueOf(option), Boolean.valueOf(value));
    }

    public static String stripPossessives(String word) {
        if (word.endsWith("'s") || word.endsWith("'S") || word.endsWith("\u2019s"))
            return word.substring(0, word.length() - 2);
        if (word.endsWith("'") || word.endsWith("\u2019"))
            return word.substring(0, word.length() - 1);
        return word;
    }

    public int check(String word) {
        return check(word, null);
    }

    /** @param otherWord receives the replacement when the result has AUTO_CHANGE */
    public int check(String word, StringBuffer otherWord) {
        if (word == null)
            return OK;
        word = word.trim();
        if (getOption(STRIP_POSSESSIVES))
            word = stripPossessives(word);
        boolean letters = false, digits = false, lower = false;
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            letters |= Character.isLetter(c);
            digits |= Character.isDigit(c);
            lower |= Character.isLowerCase(c);
        }
        if (!letters || digits && getOption(IGNORE_WORDS_WITH_DIGITS) || !lower && getOption(IGNORE_CAPPED_WORDS))
            return OK;
        if (lexicons != null) {
            for (int i = 0; i < lexicons.length; i++) {
                Object[] e = lexicons[i] == null ? null : lexicons[i].find(word);
                if (e == null)
                    continue;
                int action = ((Integer) e[0]).intValue();
                if (action == Lexicon.EXCLUDE_ACTION)
                    return MISSPELLED;
                if ((action == Lexicon.AUTO_CHANGE_ACTION || action == Lexicon.CONDITIONAL_CHANGE_ACTION) && e[1] != null) {
                    if (otherWord != null) {
                        otherWord.setLength(0);
                        otherWord.append((String) e[1]);
                    }
                    return AUTO_CHANGE;
                }
                return OK;
            }
        }
        SpellDictionaryHashMap base = base();
        if (base == null || base.isCorrect(word) || base.isCorrect(word.toLowerCase()))
            return OK;
        return MISSPELLED;
    }

    /**
     * Adds the best replacements for the word to the set, rated by the comparator.
     * @param depth how hard to search: 0 to 100
     */
    public void suggest(String word, int depth, WordComparator comparator, SuggestionSet suggestions) {
        if (word == null || word.trim().length() == 0)
            return;
        word = word.trim();
        if (comparator == null)
            comparator = new TypographicalComparator();
        boolean capital = Character.isUpperCase(word.charAt(0));
        int least = 50 - Math.min(Math.max(depth, 0), 100) / 4;
        SpellDictionaryHashMap base = base();
        if (base != null) {
            for (Iterator i = base.getSuggestions(word, 100 + 2 * Math.min(Math.max(depth, 0), 100)).iterator(); i.hasNext();) {
                String s = ((Word) i.next()).getWord();
                if (capital && s.length() > 0)
                    s = Character.toUpperCase(s.charAt(0)) + s.substring(1);
                else if (!capital && s.length() > 0 && Character.isUpperCase(s.charAt(0)) && base.isCorrect(s.toLowerCase()))
                    s = s.toLowerCase();
                int score = comparator.compare(word, s);
                if (score >= least)
                    suggestions.add(s, score);
            }
        }
        if (lexicons != null) {
            for (int i = 0; i < lexicons.length; i++) {
                if (lexicons[i] == null)
                    continue;
                for (String s : lexicons[i].words()) {
                    Object[] e = lexicons[i].find(s);
                    if (e != null && ((Integer) e[0]).intValue() == Lexicon.EXCLUDE_ACTION)
                        continue;
                    int score = comparator.compare(word, s);
                    if (score >= least)
                        suggestions.add(s, score);
                }
            }
        }
    }

    /** The base word list, read once for all sessions; null when there is none. */
    private static synchronized SpellDictionaryHashMap base() {
        if (!baseLoaded) {
            baseLoaded = true;
            File f = new File(System.getProperty("ssce.wordlist", WORD_LIST));
            for (int i = 0; !f.canRead() && i < MORE_WORD_LISTS.length; i++)
                f = new File(MORE_WORD_LISTS[i]);
            try {
                Reader r = new InputStreamReader(new FileInputStream(f), "UTF-8");
                try {
                    baseDictionary = new SpellDictionaryHashMap(r);
                } finally {
                    r.close();
                }
            } catch (Exception e) {
                System.err.println("Spelling: no word list at " + f + " (" + e + "); only the lexicons are searched.");
            }
        }
        return baseDictionary;
    }
}
