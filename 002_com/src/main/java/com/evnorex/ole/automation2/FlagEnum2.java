/*
 * Wraps a COM enumeration whose named values 1, 2 and 4 are distinct single bits, so FLAG_01 |
 * FLAG_04 gives 5 with both bits kept.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagEnum2 extends ComEnumeration {
    public static final int FLAG_01 = 1;
    public static final int FLAG_02 = 2;
    public static final int FLAG_04 = 4;

    public FlagEnum2(long value) {
        super(value);
    }

    public FlagEnum2(IntegerParameter value) {
        super(value);
    }

    public FlagEnum2() {
    }

    @Override
    public Object clone() {
        return new FlagEnum2(this);
    }
}
