package com.evnorex.query.result;

/**
 * A query offered in place of, or beside, the one given. The type tells what part of the
 * combined query it is: 0 a rewritten query, 1 the should clause, 2 the must-not clause,
 * 3 the filter clause.
 */
public class Suggestion {

    private final String text;
    private final int type;

    public Suggestion(String text, int type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public int getKind() {
        return getType();
    }

    public String toString() {
        return text;
    }
}
