package com.lorvoria.editlive.java2.editor.spelling;

/**
 * Chooses the parser that splits text into words for the spell checker: the editor's own, or the
 * spelling engine's (the configuration's alternative parser setting).
 */
public class StringParserFactory {

    private static boolean useLorvoriaParser;

    private StringParserFactory() {
    }

    public static synchronized void setUseLorvoriaParser(boolean use) {
        useLorvoriaParser = use;
    }

    public static synchronized boolean isUseLorvoriaParser() {
        return useLorvoriaParser;
    }
}
