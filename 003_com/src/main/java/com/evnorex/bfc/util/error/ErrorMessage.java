package com.evnorex.bfc.util.error;

import javax.servlet.ServletConfig;

/**
 * A failure to show the user: its message, the arguments the message names, and whether the
 * application can go on (not fatal) or not (fatal, the default).
 */
public class ErrorMessage {

    private ServletConfig config;
    private String message;
    private Object[] arguments = new Object[0];
    private boolean fatal = true;

    protected ErrorMessage() {
    }

    /** A message raised by the servlet of the given configuration. */
    public ErrorMessage(ServletConfig config) {
        this.config = config;
    }

    public ServletConfig getServletConfig() {
        return config;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object[] getArguments() {
        return arguments;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments == null ? new Object[0] : arguments;
    }

    public boolean isFatal() {
        return fatal;
    }

    public void setFatal(boolean fatal) {
        this.fatal = fatal;
    }

    public String toString() {
        return message;
    }
}
