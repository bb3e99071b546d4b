/*
 * Wraps a COM enumeration value with 32 named constants, VALUE_00 through VALUE_31. They run
 * consecutively from 0 to 31, so each constant equals its two-digit suffix. Nothing in this class
 * limits a value to that range; each constructor passes its argument straight to ComEnumeration.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ValueEnumA extends ComEnumeration {
    public static final int VALUE_00 = 0;
    public static final int VALUE_01 = 1;
    public static final int VALUE_02 = 2;
    public static final int VALUE_03 = 3;
    public static final int VALUE_04 = 4;
    public static final int VALUE_05 = 5;
    public static final int VALUE_06 = 6;
    public static final int VALUE_07 = 7;
    public static final int VALUE_08 = 8;
    public static final int VALUE_09 = 9;
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;
    public static final int VALUE_13 = 13;
    public static final int VALUE_14 = 14;
    public static final int VALUE_15 = 15;
    public static final int VALUE_16 = 16;
    public static final int VALUE_17 = 17;
    public static final int VALUE_18 = 18;
    public static final int VALUE_19 = 19;
    public static final int VALUE_20 = 20;
    public static final int VALUE_21 = 21;
    public static final int VALUE_22 = 22;
    public static final int VALUE_23 = 23;
    public static final int VALUE_24 = 24;
    public static final int VALUE_25 = 25;
    public static final int VALUE_26 = 26;
    public static final int VALUE_27 = 27;
    public static final int VALUE_28 = 28;
    public static final int VALUE_29 = 29;
    public static final int VALUE_30 = 30;
    public static final int VALUE_31 = 31;

    /**
     * Lets a raw COM value be wrapped directly; for example 17 corresponds to VALUE_17.
     */
    public ValueEnumA(long value) {
        super(value);
    }

    public ValueEnumA(IntegerParameter value) {
        super(value);
    }

    public ValueEnumA() {
    }

    @Override
    public Object clone() {
        // new ValueEnumA(this) binds to the IntegerParameter constructor, since this is a
        // ComEnumeration and not a long.
        return new ValueEnumA(this);
    }
}
