/*
 * Wraps a COM enumeration value, whose named values are the four int constants 0 through 3,
 * declared out of numeric order.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class KindEnum extends ComEnumeration {
    public static final int KIND_TWO = 0x2;
    public static final int KIND_THREE = 0x3;
    public static final int KIND_ONE = 0x1;
    public static final int KIND_ZERO = 0x0;

    public KindEnum() {
    }

    @Override
    public Object clone() {
        // Only the IntegerParameter constructor accepts this object, so clone goes through it.
        return new KindEnum(this);
    }

    public KindEnum(long value) {
        super(value);
    }

    public KindEnum(IntegerParameter parameter) {
        super(parameter);
    }
}
