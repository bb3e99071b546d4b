/*
 * Holds an alignment code as a ComEnumeration whose seven named constants cover the values 0
 * through 6 with no gaps.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentType
    extends ComEnumeration
{

    /**
     * The constants are declared out of numeric order, so only the int values matter; ALIGN_NONE
     * is 0 and ALIGN_DISTRIBUTE, at 6, is the highest.
     */
    public final static int ALIGN_DISTRIBUTE = 6;
    public final static int ALIGN_CENTER = 2;
    public final static int ALIGN_JUSTIFY = 3;
    public final static int ALIGN_THAI = 5;
    public final static int ALIGN_LEFT = 1;
    public final static int ALIGN_NONE = 0;
    public final static int ALIGN_RIGHT = 4;

    public AlignmentType(IntegerParameter value)
    {
        super(value);
    }

    public AlignmentType()
    {
    }

    /**
     * Builds the copy through the IntegerParameter constructor, since this is itself an
     * IntegerParameter.
     */
    public Object clone()
    {
        return new AlignmentType(this);
    }

    public AlignmentType(long value)
    {
        super(value);
    }

}
