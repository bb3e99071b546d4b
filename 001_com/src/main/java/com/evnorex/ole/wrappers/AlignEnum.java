/*
 * Holds one value of a COM alignment enumeration as a ComEnumeration, with the named values as int
 * constants.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignEnum extends ComEnumeration {

    public static final int LEFT = 1;
    public static final int CENTER = 2;
    /**
     * These are plain codes, not bit flags: LEFT | CENTER = 1 | 2 = 3, which equals RIGHT.
     */
    public static final int JUSTIFY_NONE = 0;
    public static final int RIGHT = 3;
    public static final int JUSTIFY = 4;

    public AlignEnum() {
    }

    public AlignEnum(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new AlignEnum(this);
    }

    public AlignEnum(IntegerParameter value) {
        super(value);
    }
}
