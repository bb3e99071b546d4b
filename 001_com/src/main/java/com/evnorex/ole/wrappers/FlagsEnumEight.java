/*
 * Integer-backed COM enumeration with six named values, 0 through 5, declared out of numeric
 * order.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagsEnumEight extends ComEnumeration {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_5 = 5;
    public static final int VALUE_3 = 3;
    public static final int VALUE_2 = 2;
    public static final int VALUE_4 = 4;

    public FlagsEnumEight(IntegerParameter integerParameter) {
        super(integerParameter);
    }

    public FlagsEnumEight() {
    }

    /**
     * Passing this selects the IntegerParameter constructor, so the superclass builds the copy
     * from this object.
     */
    @Override
    public Object clone() {
        return new FlagsEnumEight(this);
    }

    public FlagsEnumEight(long value) {
        super(value);
    }
}
