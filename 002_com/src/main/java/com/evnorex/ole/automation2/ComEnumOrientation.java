/*
 * Wraps a page orientation code as a COM enumeration value with two codes, portrait 0 and
 * landscape 1. Build one with the long constructor, as in new
 * ComEnumOrientation(ORIENT_LANDSCAPE).
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumOrientation extends ComEnumeration {

    public static final int ORIENT_PORTRAIT = 0;
    public static final int ORIENT_LANDSCAPE = 1;

    public ComEnumOrientation(IntegerParameter value) {
        super(value);
    }

    public ComEnumOrientation(long value) {
        super(value);
    }

    public ComEnumOrientation() {
    }

    @Override
    public Object clone() {
        return new ComEnumOrientation(this);
    }
}
