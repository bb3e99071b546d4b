/*
 * An exception that carries a numeric error code, an optional reason text, an optional nested
 * exception and two optional graph nodes for the ends involved. Each code from 1 to 18 indexes a
 * message string in the per-instance messages array, and a code outside that range is ignored so
 * the default of 17 stays. getMessage is routed to toString, which builds the text from the
 * message for the code, the reason held by the superclass and the nested exception's own text.
 * toString reads the reason through super.getMessage, so the two methods do not call each other
 * without end.
 */
package com.evnorex.cache.links;

import unnamed.StringDecryptor;

public final class GraphException extends Exception {
    /**
     * Default code, kept whenever no valid code is given, for example by the no-argument and
     * String-only constructors.
     */
    private int code = CODE_SEVENTEEN;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_NINE = 9;
    public static final int CODE_ELEVEN = 11;
    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN = 7;
    /**
     * Separate from the cause that Throwable stores; getNestedCause and toString read this field,
     * and Throwable.getCause is not affected by it.
     */
    private Exception cause = null;
    public static final int CODE_FIVE = 5;
    public static final int CODE_TEN = 10;
    public static final int CODE_FOUR = 4;
    public static final int CODE_THREE = 3;
    public static final int CODE_TWO = 2;
    private com.evnorex.common.node.Node2 source = null;
    private com.evnorex.common.node.Node2 target = null;

    public void setSource(com.evnorex.common.node.Node2 desk) {
        source = desk;
    }

    /**
     * Sets the same defaults as the field initializers; the reason stays null.
     */
    public GraphException() {
        code = CODE_SEVENTEEN;
        cause = null;
        source = null;
        target = null;
    }

    public static final int CODE_ONE = 1;
    public static final int CODE_SIXTEEN = 16;

    public static final int CODE_EIGHTEEN = 18;
    /**
     * Accepts only 1 through messages.length - 1, which is 1 to 18 for the 19 entries. Zero,
     * negatives and 19 or more leave the current code unchanged, so messages[code] in toString
     * stays in range; for example setCode(25) keeps 17.
     */
    private void setCode(int errcode) {
        if (errcode > 0)
            if(errcode < messages.length)
                code = errcode;
    }

    public com.evnorex.common.node.Node2 getSource() {
        return source;
    }
    public static final int CODE_EIGHT = 8;
    public static final int CODE_THIRTEEN = 13;

    /**
     * Delegates to the int-only constructor, so no reason text reaches the superclass.
     */
    public GraphException(int errcode, Exception cause) {
        this(errcode);
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }
    /**
     * The field initializers, including messages, run after super(reason) and before setCode, so
     * the range check already sees the filled array.
     */
    public GraphException(int code, String reason, Exception cause) {
        super(reason);
        setCode(code);
        this.cause = cause;
    }

    public void setErrorCode(int code) {
        setCode(code);
    }

    /**
     * Callers that print getMessage see the full composed text, not only the reason.
     */
    public String getMessage() {
        return toString();
    }

    public GraphException(int code, String reason) {
        super(reason);
        setCode(code);

    }

    /**
     * Entries 1 to 18 match CODE_ONE to CODE_EIGHTEEN; index 0 has no constant and setCode never
     * selects it.
     */
    private String[] messages = {
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString(""),
                               StringDecryptor.decryptXorString("")
    };



    public com.evnorex.common.node.Node2 getTarget() {
        return target;
    }

    public Exception getNestedCause() {
        return cause;
    }
    public static final int CODE_FIFTEEN = 15;

    public GraphException(int code) {
        setCode(code);

    }

    public GraphException(String reason) {
        super(reason);

    }

    public void setTarget(com.evnorex.common.node.Node2 desk) {
        target = desk;
    }

    public static final int CODE_FOURTEEN = 14;
    public static final int CODE_SEVENTEEN = 17;

    public void setCause(Exception cause) {
        this.cause = cause;
    }
    /**
     * The reason part is added only when the superclass holds a reason, and the cause part only
     * when a nested exception is set; otherwise a fixed string from StringDecryptor is appended in
     * its place.
     */
    public String toString() {
        String result =
            new StringBuilder(StringDecryptor.decryptXorString("")).append(messages[code])
        .append(StringDecryptor.decryptXorString("")).append((super.getMessage() !=
                                                  null) ?
                new StringBuilder(StringDecryptor.decryptXorString("")).append(super.getMessage()).append(StringDecryptor.decryptXorString(""))
                .toString() :
                StringDecryptor.decryptXorString("")).append((cause != null) ?
                         new StringBuilder(StringDecryptor.decryptXorString("")).append(cause.
                        toString()).toString() :
                         StringDecryptor.decryptXorString("")).toString();
        return result;
    }
}
