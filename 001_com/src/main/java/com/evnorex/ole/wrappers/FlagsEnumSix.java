/*
 * COM enumeration naming values 0 through 3; its three constructors accept an integer parameter, a
 * long, or nothing.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagsEnumSix extends ComEnumeration {
    public static final int VALUE_1 = 1;
    public static final int VALUE_3 = 3;
    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;

    public FlagsEnumSix(IntegerParameter integerParameter) {
        super(integerParameter);
    }

    public FlagsEnumSix(long value) {
        super(value);
    }

    public FlagsEnumSix() {
    }

    /**
     * Hands this to the IntegerParameter constructor, so the superclass builds the new
     * FlagsEnumSix.
     */
    @Override
    public Object clone() {
        return new FlagsEnumSix(this);
    }
}
