/*
 * Typed COM enumeration wrapper with codes 0 to 2, returned by Workbook.getConnectionState. The
 * constants are plain ints, not ConnectionState instances, so wrap one with the long constructor
 * when a typed value is needed.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ConnectionState extends ComEnumeration
{
    public static final int STATE_1 = 1;
    public static final int STATE_0 = 0;
    public static final int STATE_2 = 2;

    public ConnectionState()
    {
    }
    @Override
    public Object clone()
    {
        return new ConnectionState(this);
    }
    public ConnectionState(IntegerParameter value)
    {
        super(value);
    }
    public ConnectionState(long value)
    {
        super(value);
    }
}
