package com.evnorex.searchengine.util;

/**
 * Log lines held until they are written to a LogFile together.
 */
public class LogBuffer {

    private static final String NEWLINE = System.getProperty("line.separator");

    private final StringBuffer content = new StringBuffer();
    private int level = 0;

    public int getLevel() {
        return level;
    }

    /** The detail level of the log this buffer feeds. */
    public void setLevel(int level) {
        this.level = level;
    }

    /** Text put before the next appended content, on the same line. */
    public synchronized void appendPrefix(String prefix) {
        if (prefix != null) {
            content.append(prefix);
        }
    }

    /** Appends the text and ends its line. */
    public synchronized void append(String text) {
        if (text != null) {
            content.append(text);
            if (!text.endsWith("\n")) {
                content.append(NEWLINE);
            }
        }
    }

    public synchronized String getContent() {
        return content.toString();
    }

    public synchronized void clear() {
        content.setLength(0);
    }
}
