/*
 * COM enumeration with two named values, 0 and 1.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagsEnumNine extends ComEnumeration {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;

    public FlagsEnumNine() {
    }

    /**
     * No range check here: any long is passed to ComEnumeration.
     */
    public FlagsEnumNine(long value) {
        super(value);
    }

    /**
     * new FlagsEnumNine(this) resolves to the IntegerParameter constructor.
     */
    @Override
    public Object clone() {
        return new FlagsEnumNine(this);
    }

    public FlagsEnumNine(IntegerParameter integerParameter) {
        super(integerParameter);
    }
}
