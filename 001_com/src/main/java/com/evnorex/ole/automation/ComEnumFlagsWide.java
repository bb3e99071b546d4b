/*
 * Holds one COM enumeration value whose seven named constants are distinct powers of two from 1 to
 * 64. OR-ing several gives a value from which each can be tested back out with AND; for example,
 * FLAG_ONE | FLAG_8 = 9.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumFlagsWide extends ComEnumeration {

    public static final int FLAG_FOUR = 4;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_64 = 64;
    public static final int FLAG_16 = 16;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_8 = 8;
    public static final int FLAG_32 = 32;

    public ComEnumFlagsWide(IntegerParameter parameter) {
        super(parameter);
    }

    public ComEnumFlagsWide() {
    }

    @Override
    public Object clone() {
        return new ComEnumFlagsWide(this);
    }

    public ComEnumFlagsWide(long value) {
        super(value);
    }
}
