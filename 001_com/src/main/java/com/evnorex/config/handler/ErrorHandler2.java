package com.evnorex.config.handler;

import com.evnorex.config.format.DictionaryProvider;

/**
 * Plug-in that the dictionary engine hands a word check to, instead of checking it itself.
 * The database loads it by class name and passes it its configured parameters.
 */
public interface ErrorHandler2
{
    void setParameter(String key, String value);

    void handle(DictionaryProvider spellChecker) throws Exception;
}
