/*
 * Holds one COM enumeration value as an integer parameter, with only the constants 0 and 1 named.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModeEnum
    extends ComEnumeration
{
    @Override
    public Object clone()
    {
        // Copies the value through the IntegerParameter constructor.
        return new ViewModeEnum(this);
    }

    public ViewModeEnum()
    {
    }

    public ViewModeEnum(IntegerParameter that)
    {
        super(that);
    }

    public ViewModeEnum(long value)
    {
        super(value);
    }

    public static final int ZERO    = 0;
    public static final int ONE     = 1;
}
