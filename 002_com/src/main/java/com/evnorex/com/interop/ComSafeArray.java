/*
 * Integer enumeration with twelve named values covering 0 to 11 without gaps, returned by
 * DocumentApi.getSafeArray.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The constants are plain ints, so new ComSafeArray(ComSafeArray.ELEVEN) widens 11 to long and
 * uses the long constructor rather than the IntegerParameter one.
 */
public final class ComSafeArray extends ComEnumeration {

    public static final int THREE = 3;
    public static final int ONE = 1;
    public static final int SEVEN = 7;
    public static final int ELEVEN = 11;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int NINE = 9;
    public static final int ZERO = 0;
    public static final int TEN = 10;
    public static final int EIGHT = 8;
    public static final int SIX = 6;
    public static final int TWO = 2;

    public ComSafeArray() {}

    public ComSafeArray(long value) {
        super(value);
    }

    public ComSafeArray(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ComSafeArray(this);
    }
}
