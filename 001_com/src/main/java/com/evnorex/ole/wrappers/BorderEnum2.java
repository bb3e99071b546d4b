/*
 * Typed automation enumeration holding one border code; the named codes are single 1, double 4,
 * dotted 5 and none 6, so the values are not contiguous.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderEnum2 extends ComEnumeration {
    public BorderEnum2() {
    }

    public BorderEnum2(IntegerParameter parameter) {
        super(parameter);
    }

    public BorderEnum2(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new BorderEnum2(this);
    }

    public static final int BORDER_SINGLE = 1;
    public static final int BORDER_DOUBLE = 4;
    public static final int BORDER_NONE = 6;
    public static final int BORDER_DOTTED = 5;
}
