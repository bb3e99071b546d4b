/*
 * Holds the codes 0 through 3 of a COM enumeration in a ComEnumeration subclass for COM input and
 * output parameters.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * SortOrderEnum
 * enumeration
 */
public final class SortOrderEnum extends ComEnumeration
{
    /**
     * 0
     */
    public static final int ZERO     =     0;
    /**
     * 3
     */
    public static final int THREE     =     3;
    /**
     * 2
     */
    public static final int TWO     =     2;
    /**
     * 1
     */
    public static final int ONE     =     1;
    
    public SortOrderEnum( IntegerParameter ref )
    {
        super( ref );
    }
    
    /**
     * Default constructor to be used for output parameters
     */
    public SortOrderEnum()
    {
        super();
    }
    
    /**
     * new SortOrderEnum(this) resolves to the IntegerParameter constructor, since the long
     * overload cannot take an object.
     */
    @Override
    public Object clone()
    {
        return new SortOrderEnum( this );
    }
    
    /**
     * No range check here; new SortOrderEnum(SortOrderEnum.THREE) holds 3, and other longs pass
     * through as given.
     */
    public SortOrderEnum( long value )
    {
        super( value );
    }
}
