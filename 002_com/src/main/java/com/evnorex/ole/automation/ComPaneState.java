/*
 * COM enumeration of six state codes, 0 to 5; they are declared out of numeric order, with
 * STATE_HIDDEN (2) between STATE_NORMAL (0) and STATE_ONE (1).
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComPaneState extends ComEnumeration
{
    public ComPaneState()
    {
    }

    @Override
    public Object clone()
    {
        // Relies on the IntegerParameter constructor, so the copy keeps the state code.
        return new ComPaneState(this);
    }

    public ComPaneState(IntegerParameter parameter)
    {
        super(parameter);
    }

    public ComPaneState(long value)
    {
        super(value);
    }

    public static final int STATE_NORMAL    = 0x0;
    public static final int STATE_HIDDEN    = 0x2;
    public static final int STATE_ONE       = 0x1;
    public static final int STATE_THREE     = 0x3;
    public static final int STATE_FOUR      = 0x4;
    public static final int STATE_FIVE      = 0x5;
}
