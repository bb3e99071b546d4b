package org.apache.upload.cache;

import java.io.IOException;

import unnamed.StringDecryptor;

/**
 * Thrown when a stream is longer than its allowed maximum length.
 */
public final class InvalidLimitException extends IOException {

    /**
     * The message.
     */
    protected String message;

    /**
     * Creates an <code>InvalidLimitException</code> (no args).
     */
    public InvalidLimitException() {
        message = StringDecryptor.decrypt("");
    }

    /**
     * Creates an <code>InvalidLimitException</code> with a number of bytes.
     */
    public InvalidLimitException(long length) {
        message = new StringBuffer().append(
                StringDecryptor.decrypt("")).append(length).append(
                StringDecryptor.decrypt("")).append(
                StringDecryptor.decrypt("")).toString();
    }

    /**
     * Returns the message.
     */
    public String getMessage() {
        return message;
    }

}
