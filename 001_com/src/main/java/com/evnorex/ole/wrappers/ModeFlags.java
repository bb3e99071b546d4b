/*
 * Typed wrapper for one two-valued COM enumeration integer: MODE_0 is 0 and MODE_1 is 1.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeFlags extends ComEnumeration
{
    public final static int MODE_0 = 0; // 0x0,
    public final static int MODE_1 = 1; // 0x1


    public ModeFlags()
    {
    }

    public ModeFlags(long value)
    {
        super(value);
    }

    public ModeFlags(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, the only one accepting this class.
     */
    @Override
    public Object clone()
    {
        return new ModeFlags(this);
    }
}
