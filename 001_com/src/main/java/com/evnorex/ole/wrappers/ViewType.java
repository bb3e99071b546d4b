/*
 * Holds a view code as a ComEnumeration with two named values, 1 and 2; no constant is defined for
 * 0.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewType
    extends ComEnumeration
{

    public final static int VIEW_PRINT = 1;
    public final static int VIEW_WEB = 2;

    public ViewType()
    {
    }

    /**
     * Copies through the IntegerParameter constructor, which accepts this.
     */
    public Object clone()
    {
        return new ViewType(this);
    }

    public ViewType(long value)
    {
        super(value);
    }

    public ViewType(IntegerParameter value)
    {
        super(value);
    }

}
