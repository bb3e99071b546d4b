/*
 * Typed integer wrapper for COM enumeration values with named constants 0 through 6. The
 * constructors wrap a raw long or another IntegerParameter, and clone copies through the
 * IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum extends ComEnumeration {
    public static final int Value0 = 0;
    public static final int Value1 = 1;
    public static final int Value2 = 2;
    public static final int Value3 = 3;
    public static final int Value4 = 4;
    public static final int Value5 = 5;
    public static final int Value6 = 6;

    public AlignmentEnum() {
    }

    public AlignmentEnum(final long value) {
        super(value);
    }

    public AlignmentEnum(final IntegerParameter value) {
        super(value);
    }

    public Object clone() {
        return new AlignmentEnum(this);
    }
}
