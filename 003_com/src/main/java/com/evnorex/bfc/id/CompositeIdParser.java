package com.evnorex.bfc.id;

import java.util.StringTokenizer;

/**
 * Reads back an id from the string its toString gave, as the pins are kept: a CompositeId as
 * name=value pairs separated by ';', a whole-number value read as an IntegerId (as the brain
 * database numbers its thoughts), any other value as a StringId; any other string is one
 * StringId.
 */
public class CompositeIdParser {

    private CompositeIdParser() {
    }

    /** The id the string stands for, or null for a null or empty string. */
    public static ThoughtId parse(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        if (text.indexOf('=') < 0) {
            return new StringId(text);
        }
        CompositeId id = new CompositeId();
        StringTokenizer parts = new StringTokenizer(text, ";");
        while (parts.hasMoreTokens()) {
            String part = parts.nextToken();
            int eq = part.indexOf('=');
            if (eq < 0) {
                return new StringId(text);
            }
            ThoughtId value;
            try {
                value = new IntegerId(Integer.parseInt(part.substring(eq + 1)));
            } catch (NumberFormatException e) {
                value = new StringId(part.substring(eq + 1));
            }
            id.put(part.substring(0, eq), value);
        }
        return id;
    }
}
