package com.lorvoria.editlive.spelling;

import java.util.Collection;

/**
 * Loads the spell checker that the editor uses, given the words the user has added.
 */
public interface SpellerLoader {

    SpellChecker load(Collection<String> words) throws SpellerLoaderException;
}
