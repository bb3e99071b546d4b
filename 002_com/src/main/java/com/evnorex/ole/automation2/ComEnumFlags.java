/*
 * Wraps a code from 0 to 4 as a COM enumeration value, using each value once. The values are not
 * single bits: FLAG_A | FLAG_C gives 3, which is FLAG_E.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumFlags extends ComEnumeration {

    public static final int FLAG_A = 2;
    public static final int FLAG_B = 4;

    public static final int FLAG_C = 1;
    public static final int FLAG_D = 0;
    public static final int FLAG_E = 3;

    public ComEnumFlags() {
    }

    public ComEnumFlags(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ComEnumFlags(this);
    }

    public ComEnumFlags(IntegerParameter value) {
        super(value);
    }
}
