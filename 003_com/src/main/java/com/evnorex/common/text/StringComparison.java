package com.evnorex.common.text;

import java.text.Collator;

/**
 * Compares texts in the order of the user's language (as lists show them).
 */
public final class StringComparison {

    private StringComparison() {
    }

    public static int compare(String first, String second) {
        return Collator.getInstance().compare(first, second);
    }
}
