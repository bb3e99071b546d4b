/*
 * COM enumeration with two named values, 0 and 1, wrapping a single integer.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagsEnumThree extends ComEnumeration {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;

    /**
     * The long goes straight to ComEnumeration with no check against these constants.
     */
    public FlagsEnumThree(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new FlagsEnumThree(this);
    }

    public FlagsEnumThree() {
    }

    public FlagsEnumThree(IntegerParameter integerParameter) {
        super(integerParameter);
    }
}
