// Stand-in for the Wintertree spelling engine's lexicon (com.wintertree.ssce.Lexicon): a set of words,
// each with an action (IGNORE: the word is correct; AUTO_CHANGE / CONDITIONAL_CHANGE: replace it by its
// other word; EXCLUDE: always report it as misspelled).
package com.wintertree.ssce;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Lexicon {
    public static final int AUTO_CHANGE_ACTION = 'A';
    public static final int CONDITIONAL_CHANGE_ACTION = 'C';
    public static final int EXCLUDE_ACTION = 'e';
    public static final int IGNORE_ACTION = 'i';

    /** word -> { action, other word } */
    private final Map<String, Object[]> words = new LinkedHashMap<String, Object[]>();
    /** word in lower case -> { action, other word } */
    private final Map<String, Object[]> lower = new HashMap<String, Object[]>();

    public void addWord(String word) throws LexiconUpdateException {
        addWord(word, IGNORE_ACTION, null);
    }

    public synchronized void addWord(String word, int action, String otherWord) throws LexiconUpdateException {
        if (word == null || word.trim().length() == 0)
            throw new LexiconUpdateException("empty word");
        put(word, action, otherWord);
    }

    private synchronized void put(String word, int action, String otherWord) {
        Object[] e = new Object[] { Integer.valueOf(action), otherWord };
        words.put(word.trim(), e);
        lower.put(word.trim().toLowerCase(), e);
    }

    public synchronized void deleteWord(String word) throws LexiconUpdateException {
        words.remove(word);
        lower.remove(word.toLowerCase());
    }

    /** @return { action, other word } of the word (case as given, else any case), or null */
    synchronized Object[] find(String word) {
        Object[] e = words.get(word);
        return e != null ? e : lower.get(word.toLowerCase());
    }

    public synchronized List<String> words() {
        return new ArrayList<String>(words.keySet());
    }

    public synchronized int size() {
        return words.size();
    }

    /** Reads a word list: one word a line, optionally "word TAB action-letter TAB other word"; '#' starts a comment line. */
    protected void load(Reader in) throws IOException {
        BufferedReader r = new BufferedReader(in);
        String line;
        while ((line = r.readLine()) != null) {
            if (line.length() == 0 || line.charAt(0) == '#' || !isText(line))
                continue;
            String[] f = line.split("\t");
            if (f.length == 0 || f[0].trim().length() == 0)
                continue;
            if (f.length >= 3 && f[1].length() == 1)
                put(f[0], f[1].charAt(0), f[2]);
            else
                put(f[0], IGNORE_ACTION, null);
        }
    }

    protected void load(InputStream in) throws IOException {
        load(new InputStreamReader(in, "UTF-8"));
    }

    /** Lines with control characters are not words (e.g. a lexicon in a binary format this stand-in can't read). */
    private static boolean isText(String line) {
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c < ' ' && c != '\t' || c == '\uFFFD')
                return false;
        }
        return true;
    }
}
