/*
 * COM enumeration naming values 1 through 4, with no zero constant.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagsEnumTwo extends ComEnumeration {
    public static final int VALUE_3 = 3;
    public static final int VALUE_2 = 2;
    public static final int VALUE_1 = 1;
    public static final int VALUE_4 = 4;

    public FlagsEnumTwo(IntegerParameter integerParameter) {
        super(integerParameter);
    }

    public FlagsEnumTwo(long value) {
        super(value);
    }

    /**
     * Leaves the value to ComEnumeration's default.
     */
    public FlagsEnumTwo() {
    }

    /**
     * new FlagsEnumTwo(this) uses the IntegerParameter constructor, since this is not a long.
     */
    @Override
    public Object clone() {
        return new FlagsEnumTwo(this);
    }
}
