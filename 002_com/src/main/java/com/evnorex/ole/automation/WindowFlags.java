/*
 * Wraps an integer COM enumeration value whose constants mix the small values ZERO, ONE and TWO
 * with single-bit values. It can be built from a raw long, an IntegerParameter or by default.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class WindowFlags extends ComEnumeration {

    public static final int ONE = 1;
    public static final int TWO = 2;
    /**
     * 262144 is 1 shifted left by 18, just as BIT16 (65536) and BIT17 (131072) are 1 shifted left
     * by 16 and 17.
     */
    public static final int BIT18 = 262144;
    public static final int ZERO = 0;
    public static final int BIT16 = 65536;
    public static final int BIT17 = 131072;

    public WindowFlags(long constant) {
        super(constant);
    }

    @Override
    public Object clone() {
        return new WindowFlags(this);
    }

    public WindowFlags() {}

    public WindowFlags(IntegerParameter main) {
        super(main);
    }
}
