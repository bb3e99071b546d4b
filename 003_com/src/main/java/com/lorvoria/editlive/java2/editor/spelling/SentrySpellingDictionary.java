package com.lorvoria.editlive.java2.editor.spelling;

import com.wintertree.ssce.SpellingSession;

/**
 * The spelling session as the spelling iterator asks it: the result of each word and the
 * replacement offered for it.
 */
public class SentrySpellingDictionary {

    private final SpellingSession session;

    public SentrySpellingDictionary(SpellingSession session) {
        this.session = session;
    }

    /**
     * @param replacement receives the word to put in its place when the result asks for one
     * @return the session's result for the word (SpellingSession.OK, MISSPELLED, AUTO_CHANGE bits)
     */
    public int check(String word, StringBuffer replacement) {
        return session.check(word, replacement);
    }

    public SpellingSession getSession() {
        return session;
    }
}
