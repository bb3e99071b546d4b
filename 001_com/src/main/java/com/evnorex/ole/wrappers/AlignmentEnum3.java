/*
 * Typed automation enumeration holding one alignment code; its constants give left 0, center 1 and
 * right 2.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum3 extends ComEnumeration {
    public AlignmentEnum3() {
    }

    public AlignmentEnum3(IntegerParameter parameter) {
        super(parameter);
    }

    /**
     * The int constants reach this constructor by widening, so new AlignmentEnum3(ALIGN_RIGHT)
     * holds 2.
     */
    public AlignmentEnum3(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new AlignmentEnum3(this);
    }

    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_RIGHT = 2;
}
