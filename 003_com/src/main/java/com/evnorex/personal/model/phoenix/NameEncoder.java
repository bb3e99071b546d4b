package com.evnorex.personal.model.phoenix;

/**
 * Encodes the commas of a thought name as "_COMMA_" (encodeNames setting), so that a name holding
 * commas is kept as one name and can be used as a folder name; the file store turns "_COMMA_"
 * back into a comma when it shows the folder as a thought.
 */
public final class NameEncoder {

    public static final String COMMA = "_COMMA_";

    private NameEncoder() {
    }

    public static String encode(String name) {
        return name == null ? null : name.replace(",", COMMA);
    }
}
