/*
 * Wraps a border code as a COM enumeration value. The eight constants cover 0 through 7 and use
 * each value once. Their letter order does not follow the numbers: BORDER_A is 5 and BORDER_C is
 * 0.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumBorder extends ComEnumeration {

    public static final int BORDER_A = 5;
    public static final int BORDER_B = 1;
    public static final int BORDER_C = 0;
    public static final int BORDER_D = 2;
    public static final int BORDER_E = 6;
    public static final int BORDER_F = 7;
    public static final int BORDER_G = 4;
    public static final int BORDER_H = 3;

    public ComEnumBorder(long value) {
        super(value);
    }

    public ComEnumBorder() {
    }

    public ComEnumBorder(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ComEnumBorder(this);
    }
}
