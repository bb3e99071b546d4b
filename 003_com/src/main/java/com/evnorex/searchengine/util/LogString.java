package com.evnorex.searchengine.util;

/**
 * Log text gathered in memory before it is written out, with the indenting of LogFile: text that
 * begins a line begins with the indent.
 */
public class LogString extends LogFile {

    private final StringBuffer text = new StringBuffer();

    public LogString() {
        super("");
    }

    public void append(String s) {
        write(s);
    }

    public String getText() {
        return text.toString();
    }

    /** Keeps the text instead of writing it to a file. */
    protected synchronized void store(String s) {
        text.append(s);
    }
}
