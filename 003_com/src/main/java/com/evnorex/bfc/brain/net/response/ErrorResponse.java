package com.evnorex.bfc.brain.net.response;

import java.io.Serializable;

/**
 * The answer a request servlet writes instead of a result when the request failed: the error's code and
 * message. The remote clients test for it and turn it back into an exception.
 */
public class ErrorResponse implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
