/*
 * Typed wrapper for one COM enumeration integer, with FLAG_0 to FLAG_4 naming the values 0 to 4.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PropertyFlags extends ComEnumeration
{
    public final static int FLAG_0 = 0; // 0x0,
    public final static int FLAG_1 = 1; // 0x1,
    public final static int FLAG_2 = 2; // 0x2,
    public final static int FLAG_3 = 3; // 0x3,
    public final static int FLAG_4 = 4; // 0x4


    public PropertyFlags()
    {
    }

    /**
     * Passes any long to the base class; nothing here checks that it lies between 0 and 4.
     */
    public PropertyFlags(long value)
    {
        super(value);
    }

    public PropertyFlags(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, the only one accepting this class.
     */
    @Override
    public Object clone()
    {
        return new PropertyFlags(this);
    }
}
