/*
 * Integer enumeration for COM calls with three named values, 0, 1 and 2; values come from a long
 * or from another integer parameter, and clone builds a new instance from this one through the
 * IntegerParameter constructor.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ArrayValue extends ComEnumeration {

    public static final int ONE = 1;
    public static final int ZERO = 0;
    public static final int TWO = 2;

    public ArrayValue() {}

    public ArrayValue(long value) {
        super(value);
    }

    public ArrayValue(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ArrayValue(this);
    }
}
