/*
 * Two-valued COM enumeration, MODE_NONE (0) or MODE_ENABLED (1), built empty, from a long or from
 * an integer parameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComAlignmentMode extends ComEnumeration
{
    public ComAlignmentMode()
    {
    }

    @Override
    public Object clone()
    {
        // Uses the IntegerParameter constructor, so the clone carries the current value.
        return new ComAlignmentMode(this);
    }

    public ComAlignmentMode(IntegerParameter parameter)
    {
        super(parameter);
    }

    public ComAlignmentMode(long value)
    {
        super(value);
    }

    public static final int MODE_NONE    = 0x0;
    public static final int MODE_ENABLED = 0x1;
}
