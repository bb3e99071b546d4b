/*
 * Typed wrapper for one COM enumeration integer, with VIEW_0 to VIEW_4 naming the values 0 to 4.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewFlags extends ComEnumeration
{
    public final static int VIEW_0 = 0;
    public final static int VIEW_1 = 1;
    public final static int VIEW_2 = 2;
    public final static int VIEW_3 = 3;
    public final static int VIEW_4 = 4;


    public ViewFlags()
    {
    }

    /**
     * Passes any long to the base class; nothing here restricts it to the five named values.
     */
    public ViewFlags(long value)
    {
        super(value);
    }

    public ViewFlags(IntegerParameter value)
    {
        super(value);
    }

    /**
     * Copies through the IntegerParameter constructor, the only one accepting this class.
     */
    @Override
    public Object clone()
    {
        return new ViewFlags(this);
    }
}
