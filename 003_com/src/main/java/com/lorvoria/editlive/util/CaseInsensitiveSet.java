package com.lorvoria.editlive.util;

import java.util.Collection;
import java.util.TreeSet;

/**
 * A set of text that matches whatever the case.
 */
public class CaseInsensitiveSet extends TreeSet {

    public CaseInsensitiveSet() {
        super(String.CASE_INSENSITIVE_ORDER);
    }

    public CaseInsensitiveSet(Collection items) {
        this();
        addAll(items);
    }
}
