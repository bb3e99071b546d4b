/*
 * Integer enumeration with five named values running from 1 to 5; unlike the other enumerations in
 * this package it defines no constant for 0, and clone builds a new instance from this one.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class HandleValue extends ComEnumeration {

    public static final int FOUR = 4;
    public static final int ONE = 1;
    public static final int FIVE = 5;
    public static final int THREE = 3;
    public static final int TWO = 2;

    public HandleValue() {}

    public HandleValue(long value) {
        super(value);
    }

    public HandleValue(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new HandleValue(this);
    }
}
