/*
 * Typed wrapper for one COM enumeration integer, with TYPE_1 to TYPE_8 naming the values 1 through
 * 8.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ValueTypeFlags extends ComEnumeration
{
    /**
     * Numbering starts at 1: no constant names 0, so a zero value matches none of the names.
     */
    public final static int TYPE_1 = 1; // 0x1,
    public final static int TYPE_2 = 2; // 0x2,
    public final static int TYPE_3 = 3; // 0x3,
    public final static int TYPE_4 = 4; // 0x4,
    public final static int TYPE_5 = 5; // 0x5,
    public final static int TYPE_6 = 6; // 0x6,
    public final static int TYPE_7 = 7; // 0x7,
    public final static int TYPE_8 = 8; // 0x8


    public ValueTypeFlags()
    {
    }

    /**
     * Passes any long to the base class; nothing here restricts it to 1 through 8.
     */
    public ValueTypeFlags(long value)
    {
        super(value);
    }

    public ValueTypeFlags(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, the only one accepting this class.
     */
    @Override
    public Object clone()
    {
        return new ValueTypeFlags(this);
    }
}
