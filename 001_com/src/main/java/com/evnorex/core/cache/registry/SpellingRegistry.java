package com.evnorex.core.cache.registry;

import com.evnorex.personal.spelling.EditLiveSpellChecker;

/**
 * Holds the spell checker that the editors of the program share, while a dictionary is loaded.
 */
public final class SpellingRegistry {

    private static EditLiveSpellChecker checker;

    private SpellingRegistry() {
    }

    public static synchronized void register(EditLiveSpellChecker spellChecker) {
        checker = spellChecker;
    }

    public static synchronized void unregister() {
        checker = null;
    }

    /** The registered spell checker, or null. */
    public static synchronized EditLiveSpellChecker get() {
        return checker;
    }

    /** True while a spell checker is registered. */
    public static synchronized boolean isEnabled() {
        return checker != null;
    }
}
