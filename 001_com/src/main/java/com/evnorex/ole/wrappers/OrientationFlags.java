/*
 * Typed wrapper for one COM enumeration integer, with ORIENT_0 to ORIENT_2 naming the values 0, 1
 * and 2.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class OrientationFlags extends ComEnumeration
{
    public final static int ORIENT_0 = 0; // 0x0,
    public final static int ORIENT_1 = 1; // 0x1,
    public final static int ORIENT_2 = 2; // 0x2


    public OrientationFlags()
    {
    }

    public OrientationFlags(long value)
    {
        super(value);
    }

    public OrientationFlags(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, the only one that accepts an instance of
     * this class.
     */
    @Override
    public Object clone()
    {
        return new OrientationFlags(this);
    }
}
