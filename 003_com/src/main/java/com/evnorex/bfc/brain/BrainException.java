package com.evnorex.bfc.brain;

/**
 * A failure of a brain or its store, with an error code (see MessageHandler for the codes it
 * explains), and the exception it wraps, if any.
 */
public class BrainException extends Exception {

    private int errorCode;

    private Exception nestedException;

    private String serverAddress;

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
}
