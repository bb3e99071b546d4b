/*
 * Typed wrapper for one COM enumeration integer whose fourteen named constants, VT_0 to VT_22, are
 * sparse and listed out of numeric order; each name ends in its own value.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class VariantTypeEnum extends ComEnumeration
{
    /**
     * Values 2, 4, 8 to 10, 13 and 15 to 17 have no constant, so membership must be tested against
     * the names rather than by a range check.
     */
    public final static int VT_0 = 0;
    public final static int VT_1 = 1;
    public final static int VT_20 = 20;
    public final static int VT_7 = 7;
    public final static int VT_19 = 19;
    public final static int VT_14 = 14;
    public final static int VT_6 = 6;
    public final static int VT_22 = 22;
    public final static int VT_18 = 18;
    public final static int VT_12 = 12;
    public final static int VT_11 = 11;
    public final static int VT_21 = 21;
    public final static int VT_3 = 3;
    public final static int VT_5 = 5;


    public VariantTypeEnum()
    {
    }

    /**
     * Passes the raw value to the base class; nothing here checks it against the named constants.
     */
    public VariantTypeEnum(long value)
    {
        super(value);
    }

    public VariantTypeEnum(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, the only one that accepts this class.
     */
    @Override
    public Object clone()
    {
        return new VariantTypeEnum(this);
    }
}
