/*
 * A named tag with a kind and a label. The kind decides whether quote wraps words in a delimiter.
 */
package com.evnorex.db.pool;

import unnamed.StringDecryptor;

public final class Tag2 {
    /**
     * Kinds 1 and 12 are the only values that quote treats specially.
     */
    private int kind = 0;
    public static final String EMPTY = StringDecryptor
            .decryptXorString("");
    private String name = null;
    public static final String OPEN_DELIM = StringDecryptor
            .decryptXorString("");
    public static final String CLOSE_DELIM = StringDecryptor
            .decryptXorString("");
    private String label = StringDecryptor.decryptXorString("");

    public String getName() {
        return name;
    }

    public int getKind() {
        return kind;
    }

    // For kinds 1 and 12 the delimiter is doubled inside the word and the word is wrapped in it
    public String quote(String word, String delim) {
        if (kind == 1 || kind == 12) {
            while (true) {
                if (0 == 0) {
                    // replaceAll treats delim as a regular expression and delim + delim as a
                    // replacement pattern, so characters special to either are interpreted rather
                    // than matched literally. For example, the word it's with delim ' gives it''s,
                    // which is returned as 'it''s'.
                    word = word.replaceAll(delim, delim + delim);
                    return delim + word + delim;
                }
            }
        } else {
            // Every other kind returns the word untouched, with no delimiter added.
            return word;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public Tag2(String name, int kind, String label) {
        this.name = name;
        this.kind = kind;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setKind(int i) {
        kind = i;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
