/*
 * COM enumeration wrapper with two named values, 1 and 2, and constructors for no value, a long,
 * or another integer parameter.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagsEnumFive extends ComEnumeration {
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;

    public FlagsEnumFive() {
    }

    public FlagsEnumFive(IntegerParameter integerParameter) {
        super(integerParameter);
    }

    /**
     * This constructor does not compare the value to the constants above.
     */
    public FlagsEnumFive(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new FlagsEnumFive(this);
    }
}
