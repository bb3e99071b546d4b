package com.lorvoria.editlive.util;

import java.util.TreeMap;

/**
 * A map whose text keys match whatever their case.
 */
public class CaseInsensitiveMap extends TreeMap {

    public CaseInsensitiveMap() {
        super(String.CASE_INSENSITIVE_ORDER);
    }
}
