package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Typed COM enumeration with two integer codes, 0 and 1. The constructors set the value from a
 * long or an IntegerParameter.
 */
public final class ToggleEnum extends ComEnumeration {
    public static final int TOGGLE_0 = 0;
    public static final int TOGGLE_1 = 1;

    public ToggleEnum(long value) {
        super(value);
    }

    public ToggleEnum(IntegerParameter value) {
        super(value);
    }

    public ToggleEnum() {}

    public Object clone() {
        return new ToggleEnum(this);
    }


}
