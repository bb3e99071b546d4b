/*
 * COM enumeration with twelve named values, 1 through 12, listed out of numeric order; the class
 * only names them and wraps one integer.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagsEnumFour extends ComEnumeration {
    public static final int VALUE_5 = 5;
    public static final int VALUE_9 = 9;
    public static final int VALUE_11 = 11;
    public static final int VALUE_7 = 7;
    public static final int VALUE_10 = 10;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_6 = 6;
    public static final int VALUE_8 = 8;
    public static final int VALUE_4 = 4;
    public static final int VALUE_3 = 3;
    public static final int VALUE_12 = 12;

    public FlagsEnumFour() {
    }

    public FlagsEnumFour(IntegerParameter integerParameter) {
        super(integerParameter);
    }

    /**
     * Nothing here limits the value to 1 through 12.
     */
    public FlagsEnumFour(long value) {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, because this is an IntegerParameter and not
     * a long.
     */
    @Override
    public Object clone() {
        return new FlagsEnumFour(this);
    }
}
