/*
 * Carries a serializable reply made of a Vector of results, a message string and an int code that
 * starts at 0. PageNavigator caches the results and opens the message as a URL, but does not open
 * it when the code is -2 on indexed requests.
 */
package com.evnorex.applet.navigation;

import unnamed.StringDecryptor;

import java.io.Serializable;
import java.util.Vector;

public final class ServiceResponse implements Serializable {
    private Vector results;
    private String message;
    private int code = 0;
    
    public Vector getResults() {
        return results;
    }

    @Override
    public String toString() {
        StringBuilder sbuf = new StringBuilder(100);
        sbuf.append(StringDecryptor.decryptXorString(""));
        sbuf.append(results);
        sbuf.append(StringDecryptor.decryptXorString(""));
        sbuf.append(message);
        sbuf.append(StringDecryptor.decryptXorString(""));
        sbuf.append(code);
        return sbuf.toString();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Chains to the no-argument constructor first, then replaces its empty Vector with results,
     * which may be null.
     */
    public ServiceResponse(Vector results, String message) {
        this();
        setResults(results);
        setMessage(message);
    }
    
    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
    
    public ServiceResponse() {
        results = new Vector();
    }

    public void setResults(Vector results) {
        this.results = results;
    }
    
}
