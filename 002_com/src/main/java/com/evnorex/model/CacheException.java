/*
 * An exception that carries a numeric error code, an optional nested cause and two node keys
 * (current and last). The code picks one entry from a 19-entry message table. toString joins that
 * entry with the constructor's detail message when present and with the cause's text when present,
 * and getMessage returns the same string. Constructors start the code at 17, and it changes only
 * through setCode, which keeps it a valid index into the table.
 */
package com.evnorex.model;

import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

public final class CacheException
        extends Exception {

    /**
     * setCode accepts only the codes 1 to 18: the table has 19 entries, and code 0 is rejected.
     */
    public static final int ERROR_CODE_1 = 1;
    public static final int ERROR_CODE_2 = 2;
    public static final int ERROR_CODE_3 = 3;
    public static final int ERROR_CODE_4 = 4;
    public static final int ERROR_CODE_5 = 5;
    public static final int ERROR_CODE_6 = 6;
    public static final int ERROR_CODE_7 = 7;
    public static final int ERROR_CODE_8 = 8;
    public static final int ERROR_CODE_9 = 9;
    public static final int ERROR_CODE_10 = 10;


    public static final int ERROR_CODE_11 = 11;

    public static final int ERROR_CODE_12 = 12;

    public static final int ERROR_CODE_13 = 13;

    public static final int ERROR_CODE_14 = 14;

    public static final int ERROR_CODE_15 = 15;

    public static final int ERROR_CODE_16 = 16;

    public static final int ERROR_CODE_17 = 17;

    public static final int ERROR_CODE_18 = 18;


    private Node2 lastKey;
    private Node2 currentKey;
    private Exception cause;
    /**
     * Index into messages. It stays 17 unless a code from 1 to 18 is set.
     */
    private int code;
    /**
     * Entry 0 is never selected, because setCode rejects 0.
     */
    private String[] messages = new String[]
    {StringDecryptor.decrypt(""),
     StringDecryptor.decrypt(""),
     StringDecryptor.decrypt(""),
     StringDecryptor.decrypt(""),
     StringDecryptor.decrypt(""),
     StringDecryptor.decrypt(""),
     StringDecryptor.decrypt(""),
     StringDecryptor.decrypt(""),
     StringDecryptor.decrypt(""),
     StringDecryptor.decrypt(""),
     StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    StringDecryptor.decrypt(""),
    };


    /**
     * An out-of-range i, for example 0 or 19, leaves the code at 17.
     */
    public CacheException(int i, String s) {
        super(s);
        lastKey = null;
        code = 17;
        currentKey = null;
        cause = null;
        setCode(i);
    }

    public void setLastKey(Node2 key) {
        lastKey = key;
    }

    public CacheException(int i) {
        lastKey = null;
        code = 17;
        currentKey = null;
        cause = null;
        setCode(i);
    }

    public void setErrorCode(int i) {
        setCode(i);
    }

    // Codes outside the message table are ignored
    private void setCode(int i) {
        // messages.length is 19, so i = 18 is stored and i = 19 is dropped.
        if (i > 0 && i < messages.length) {
            code = i;
        }
    }

    /**
     * Delegates to CacheException(int), so no detail message is stored and toString leaves that
     * part out.
     */
    public CacheException(int i, Exception exception) {
        this(i);
        cause = exception;
    }

    @Override
    public String getMessage() {
        // Returns the full toString text, so the code's entry, the detail and the cause all appear
        // wherever getMessage is shown.
        return toString();
    }

    public int getCode() {
        return code;
    }

    public void setCause(Exception exception) {
        cause = exception;
    }

    public Node2 getCurrentKey() {
        return currentKey;
    }

    public CacheException(int i, String s, Exception exception) {
        super(s);
        lastKey = null;
        code = 17;
        currentKey = null;
        cause = null;
        setCode(i);
        cause = exception;
    }

    /**
     * No code is given, so it stays at 17.
     */
    public CacheException(String s) {
        super(s);
        lastKey = null;
        code = 17;
        currentKey = null;
        cause = null;
    }

    public Exception getNestedException() {
        return cause;
    }

    public void setCurrentKey(Node2 key) {
        currentKey = key;
    }

    public Node2 getLastKey() {
        return lastKey;
    }

    @Override
    public String toString() {
        // Reads the detail through super.getMessage(), because this class's getMessage calls
        // toString and would recurse. The detail and cause segments are each appended only when
        // non-null.
        return (new StringBuilder(StringDecryptor.decrypt(""))).append(messages[code]).append(StringDecryptor.decrypt("")).append(super.getMessage() != null ? (new StringBuilder(StringDecryptor.decrypt(""))).append(super.getMessage()).append(StringDecryptor.decrypt("")).toString() : StringDecryptor.decrypt("")).append(cause != null ? (new StringBuilder(StringDecryptor.decrypt(""))).append(cause.toString()).toString() : StringDecryptor.decrypt("")).toString();
    }

    public CacheException() {
        lastKey = null;
        code = 17;
        currentKey = null;
        cause = null;
    }
}
