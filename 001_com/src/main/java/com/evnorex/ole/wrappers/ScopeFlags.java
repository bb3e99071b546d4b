/*
 * Typed wrapper for one COM enumeration integer, with SCOPE_0 to SCOPE_2 naming the values 0, 1
 * and 2.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ScopeFlags extends ComEnumeration
{
    public final static int SCOPE_0 = 0; // 0x0,
    public final static int SCOPE_1 = 1; // 0x1,
    public final static int SCOPE_2 = 2; // 0x2


    public ScopeFlags()
    {
    }

    public ScopeFlags(long value)
    {
        super(value);
    }

    public ScopeFlags(IntegerParameter value)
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
        return new ScopeFlags(this);
    }
}
