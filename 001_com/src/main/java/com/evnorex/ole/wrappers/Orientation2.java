/*
 * Holds an orientation code as a ComEnumeration with three named values, 0 through 2;
 * ORIENT_PORTRAIT is 0.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Orientation2
    extends ComEnumeration
{

    /**
     * Declared first but numerically the highest, at 2; only the int values matter, not
     * declaration order.
     */
    public final static int ORIENT_LANDSCAPE_ALT = 2;
    public final static int ORIENT_PORTRAIT = 0;
    public final static int ORIENT_LANDSCAPE = 1;

    public Orientation2()
    {
    }

    /**
     * Copies through the IntegerParameter constructor, since this is an IntegerParameter.
     */
    public Object clone()
    {
        return new Orientation2(this);
    }

    public Orientation2(long value)
    {
        super(value);
    }

    public Orientation2(IntegerParameter value)
    {
        super(value);
    }

}
