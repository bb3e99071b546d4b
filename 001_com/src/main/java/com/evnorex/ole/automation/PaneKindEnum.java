/*
 * Holds the codes 0, 1 and 2 of a COM enumeration in a ComEnumeration subclass for COM input and
 * output parameters.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * PaneKindEnum
 * enumeration
 */
public final class PaneKindEnum extends ComEnumeration
{
    /**
     * 0
     */
    public static final int ZERO     =     0;
    /**
     * 2
     */
    public static final int TWO     =     2;
    /**
     * 1
     */
    public static final int ONE     =     1;
    
    public PaneKindEnum( IntegerParameter ref )
    {
        super( ref );
    }
    
    /**
     * No range check here, so values outside 0 to 2 are passed on as given.
     */
    public PaneKindEnum( long value )
    {
        super( value );
    }
    
    /**
     * Default constructor to be used for output parameters
     */
    public PaneKindEnum()
    {
        super();
    }
    
    /**
     * new PaneKindEnum(this) goes through the IntegerParameter constructor above.
     */
    @Override
    public Object clone()
    {
        return new PaneKindEnum( this );
    }
}
