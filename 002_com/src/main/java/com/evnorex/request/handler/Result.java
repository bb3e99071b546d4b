/*
 * Serializable holder of an int code and a message string. It is filled either through the
 * two-argument constructor, which goes through the setters, or through the no-argument constructor
 * followed by the setters.
 */
package com.evnorex.request.handler;

import java.io.Serializable;

public final class Result implements Serializable {

    private int code;
    private String message;

    public static final int ERROR_CODE = -5;

    public int getCode() {
        return code;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setCode(final int code) {
        this.code = code;
    }

    public Result(final int code, final String message) {
        this.setCode(code);
        this.setMessage(message);
    }

    public String getMessage() {
        return this.message;
    }
    public Result() {}
}
