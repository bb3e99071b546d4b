package com.evnorex.searchengine.util;

/**
 * Log text gathered in memory before it is written out; appended text begins with the indent.
 */
public class LogString {

    private final StringBuffer text = new StringBuffer();
    private int indent = 0;

    public int getIndent() {
        return indent;
    }

    public void setIndent(int indent) {
        this.indent = Math.max(0, indent);
    }

    public void append(String s) {
        for (int i = 0; i < indent; i++) {
            text.append(' ');
        }
        text.append(s);
    }

    public String getText() {
        return text.toString();
    }
}
