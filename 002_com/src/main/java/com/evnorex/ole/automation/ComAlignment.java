/*
 * Typed COM enumeration for four alignment codes, 0 to 3, that can be built empty, from a raw long
 * or from another integer parameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComAlignment extends ComEnumeration
{
    public ComAlignment(IntegerParameter parameter)
    {
        super(parameter);
    }

    public ComAlignment(long value)
    {
        super(value);
    }

    public ComAlignment()
    {
    }

    @Override
    public Object clone()
    {
        // Resolves to the IntegerParameter constructor, the only one taking an object, so the copy
        // keeps this value.
        return new ComAlignment(this);
    }

    public static final int ALIGN_LEFT      = 0x0;
    public static final int ALIGN_CENTER    = 0x1;
    public static final int ALIGN_RIGHT     = 0x2;
    public static final int ALIGN_JUSTIFY   = 0x3;
}
