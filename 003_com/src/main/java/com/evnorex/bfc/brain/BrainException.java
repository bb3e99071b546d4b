package com.evnorex.bfc.brain;

import com.evnorex.bfc.id.ThoughtId;

/**
 * A failure of a brain or its store, with an error code (see MessageHandler for the codes it
 * explains), and the exception it wraps, if any.
 */
public class BrainException extends Exception {

    private int errorCode;

    private Exception nestedException;

    private String serverAddress;

    private ThoughtId storeId;

    private ThoughtId thoughtId;

    public BrainException() {
        super();
    }

    public BrainException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public BrainException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public BrainException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCode() {
        return errorCode;
    }

    public void setNestedException(Exception nestedException) {
        this.nestedException = nestedException;
    }

    public Exception getWrappedException() {
        return nestedException;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    /** The store the failure happened in, or null. */
    public ThoughtId getStoreId() {
        return storeId;
    }

    public void setStoreId(ThoughtId storeId) {
        this.storeId = storeId;
    }

    /** The thought the failure concerns, or null. */
    public ThoughtId getThoughtId() {
        return thoughtId;
    }

    public void setThoughtId(ThoughtId thoughtId) {
        this.thoughtId = thoughtId;
    }
}
