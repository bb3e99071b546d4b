/*
 * Typed COM enumeration listing twenty integer codes: 3 to 29 with gaps, plus 9029. The run skips
 * 7, 8, 14, 15, 17, 24, 26 and 27, so those values, like 0 to 2, have no named constant here.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FormatEnum extends ComEnumeration {
    public static final int FORMAT_3 = 3;
    public static final int FORMAT_4 = 4;
    public static final int FORMAT_5 = 5;
    public static final int FORMAT_6 = 6;
    public static final int FORMAT_9 = 9;
    public static final int FORMAT_10 = 10;
    public static final int FORMAT_11 = 11;
    public static final int FORMAT_12 = 12;
    public static final int FORMAT_13 = 13;
    public static final int FORMAT_16 = 16;
    public static final int FORMAT_18 = 18;
    public static final int FORMAT_19 = 19;
    public static final int FORMAT_20 = 20;
    public static final int FORMAT_21 = 21;
    public static final int FORMAT_22 = 22;
    public static final int FORMAT_23 = 23;
    public static final int FORMAT_25 = 25;
    public static final int FORMAT_28 = 28;
    public static final int FORMAT_29 = 29;
    /**
     * 9029 sits far outside the 3 to 29 run. This class adds no check that a value is one of these
     * constants, and its long constructor passes any value straight to ComEnumeration.
     */
    public static final int FORMAT_9029 = 9029;

    public FormatEnum(long value) {
        super(value);
    }

    public FormatEnum(IntegerParameter value) {
        super(value);
    }

    public FormatEnum() {}

    /**
     * clone builds its copy from this instance through the IntegerParameter constructor.
     */
    public Object clone() {
        return new FormatEnum(this);
    }


}
