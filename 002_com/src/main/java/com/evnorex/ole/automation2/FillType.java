/*
 * COM enumeration wrapper with three named fill values; new FillType(FillType.Hatched) holds 4.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FillType extends ComEnumeration {

    public FillType(final IntegerParameter value) {
        super(value);
    }

    public FillType(long value) {
        super(value);
    }

    public FillType() {
        super();
    }

    @Override
    public Object clone() {
        return new FillType(this);
    }

    /**
     * The named values are 1, 2 and 4, and 3 has no name.
     */
    public static final int Dashed = 1;
    public static final int Dotted = 2;
    public static final int Hatched = 4;
}
