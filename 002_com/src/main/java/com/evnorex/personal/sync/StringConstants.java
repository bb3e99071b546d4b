/*
 * Sixteen public string constants, each set once when the class is initialized by passing a
 * literal through StringDecoder.decode. The class has no methods and no state beyond these decoded
 * values.
 */
package com.evnorex.personal.sync;

/**
 * Decoded string constants.
 */
public final class StringConstants {

    /**
     * Decoding runs in the static initializer in declaration order; if decode throws there, class
     * initialization fails and every later use of StringConstants throws as well.
     */
    public static final String LABEL = unnamed.StringDecoder.decode("");
    public static final String TITLE = unnamed.StringDecoder.decode("");
    public static final String CAPTION = unnamed.StringDecoder.decode("");
    public static final String HEADING = unnamed.StringDecoder.decode("");
    public static final String PHRASE = unnamed.StringDecoder.decode("");
    public static final String WORDING = unnamed.StringDecoder.decode("");
    public static final String MESSAGE = unnamed.StringDecoder.decode("");
    public static final String NOTE = unnamed.StringDecoder.decode("");
    public static final String REMARK = unnamed.StringDecoder.decode("");
    public static final String TOKEN = unnamed.StringDecoder.decode("");
    public static final String KEYWORD = unnamed.StringDecoder.decode("");
    public static final String TERM = unnamed.StringDecoder.decode("");
    public static final String TEXT = unnamed.StringDecoder.decode("");
    public static final String NAME = unnamed.StringDecoder.decode("");
    public static final String TAG = unnamed.StringDecoder.decode("");
    public static final String MARKER = unnamed.StringDecoder.decode("");
}
