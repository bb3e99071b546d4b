/*
 * Wraps a COM enumeration value with named constants MODE_00 through MODE_18, which run
 * consecutively from 0 to 18, so each one equals its suffix. The value can come in as a raw long
 * or from another IntegerParameter, or be left at its default.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum3 extends ComEnumeration {
    public static final int MODE_00 = 0;
    public static final int MODE_01 = 1;
    public static final int MODE_02 = 2;
    public static final int MODE_03 = 3;
    public static final int MODE_04 = 4;
    public static final int MODE_05 = 5;
    public static final int MODE_06 = 6;
    public static final int MODE_07 = 7;
    public static final int MODE_08 = 8;
    public static final int MODE_09 = 9;
    public static final int MODE_10 = 10;
    public static final int MODE_11 = 11;
    public static final int MODE_12 = 12;
    public static final int MODE_13 = 13;
    public static final int MODE_14 = 14;
    public static final int MODE_15 = 15;
    public static final int MODE_16 = 16;
    public static final int MODE_17 = 17;
    public static final int MODE_18 = 18;

    public ModeEnum3(long value) {
        super(value);
    }

    public ModeEnum3(IntegerParameter value) {
        super(value);
    }

    public ModeEnum3() {
    }

    @Override
    public Object clone() {
        // new ModeEnum3(this) binds to the IntegerParameter constructor because this is a
        // ComEnumeration and not a long, so the clone is built from this instance.
        return new ModeEnum3(this);
    }
}
