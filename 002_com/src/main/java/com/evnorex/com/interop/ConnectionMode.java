/*
 * Typed COM enumeration wrapper with three int codes, 0 to 2. Build one with the long constructor;
 * clone returns a new ConnectionMode, not a bare ComEnumeration.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ConnectionMode extends ComEnumeration
{
    public static final int MODE_1 = 1;
    public static final int MODE_0 = 0;
    public static final int MODE_2 = 2;

    public ConnectionMode(IntegerParameter value)
    {
        super(value);
    }
    public ConnectionMode()
    {
    }
    @Override
    public Object clone()
    {
        return new ConnectionMode(this);
    }
    public ConnectionMode(long value)
    {
        super(value);
    }
}
