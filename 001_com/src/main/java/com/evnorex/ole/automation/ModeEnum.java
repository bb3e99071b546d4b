/*
 * Wraps a COM enumeration value, with MODE_FIRST through MODE_THIRD mapping to 0, 1 and 2.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum extends ComEnumeration {
    public static final int MODE_FIRST = 0x0;
    public static final int MODE_SECOND = 0x1;
    public static final int MODE_THIRD = 0x2;

    public ModeEnum() {
    }

    @Override
    public Object clone() {
        // Uses the IntegerParameter constructor, the one that matches this object.
        return new ModeEnum(this);
    }

    public ModeEnum(long value) {
        super(value);
    }

    public ModeEnum(IntegerParameter parameter) {
        super(parameter);
    }
}
