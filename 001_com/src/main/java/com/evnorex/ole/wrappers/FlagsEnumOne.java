/*
 * COM enumeration naming four values, 0 through 3, around one wrapped integer.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagsEnumOne extends ComEnumeration {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_3 = 3;
    public static final int VALUE_2 = 2;

    public FlagsEnumOne() {
    }

    public FlagsEnumOne(IntegerParameter integerParameter) {
        super(integerParameter);
    }

    public FlagsEnumOne(long value) {
        super(value);
    }

    /**
     * The clone is built by the IntegerParameter constructor from this instance, as the long
     * overload cannot take an object.
     */
    @Override
    public Object clone() {
        return new FlagsEnumOne(this);
    }
}
