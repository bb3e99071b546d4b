/*
 * Integer enumeration with four named values, 0 to 3, used for the second argument of
 * DocumentApi.setAlignment; clone builds a new instance from this one.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumValue extends ComEnumeration {

    public static final int TWO = 2;
    public static final int ZERO = 0;
    public static final int THREE = 3;
    public static final int ONE = 1;

    public ComEnumValue() {}

    public ComEnumValue(long value) {
        super(value);
    }

    public ComEnumValue(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ComEnumValue(this);
    }
}
