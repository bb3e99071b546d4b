package com.lorvoria.editlive.java2.editor.spelling;

import com.wintertree.ssce.SpellingSession;

/**
 * Chooses the parser that splits text into words for the spell checker: the editor's own, or the
 * spelling engine's (the configuration's alternative parser setting).
 */
public class StringParserFactory {

    private static boolean useLorvoriaParser;
    private static boolean ignoreDomainNames;

    private StringParserFactory() {
    }

    public static synchronized void setUseLorvoriaParser(boolean use) {
        useLorvoriaParser = use;
    }

    public static synchronized boolean isUseLorvoriaParser() {
        return useLorvoriaParser;
    }

    /**
     * Before a check with the session: the editor's own parser passes over domain names and e-mail
     * addresses (www.example.com, a@b.org); the engine's parser checks them like other words.
     */
    public static synchronized void setIgnoreDomainNamesAsRequired(SpellingSession session) {
        ignoreDomainNames = useLorvoriaParser && session != null;
    }

    /** @return true when domain names and e-mail addresses are not checked */
    public static synchronized boolean isIgnoreDomainNames() {
        return ignoreDomainNames;
    }
}
