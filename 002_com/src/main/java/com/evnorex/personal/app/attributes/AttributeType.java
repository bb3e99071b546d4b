package com.evnorex.personal.app.attributes;

import unnamed.StringDecryptor;

/**
 * A type of the user's attributes (fields) of thoughts: its id, its name and the kind of value it
 * holds (1 number, 2 date, 3 text). The values of each kind are kept in a table of their own.
 */
public final class AttributeType {

    private final int id;
    private final String name;
    private final int valueKind;

    public AttributeType(int id, String name, int valueKind) {
        this.id = id;
        this.name = name;
        this.valueKind = valueKind;
    }

    /** The table that holds the values of the given kind (its name is hidden text). */
    public static String tableFor(int valueKind) {
        switch (valueKind) {
            case 1:
                return StringDecryptor.decrypt("");
            case 2:
                return StringDecryptor.decrypt("");
            default:
                return StringDecryptor.decrypt("");
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getValueKind() {
        return valueKind;
    }

    public String getTableName() {
        return tableFor(valueKind);
    }
}
