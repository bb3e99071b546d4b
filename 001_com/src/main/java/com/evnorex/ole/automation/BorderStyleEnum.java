package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * BorderStyleEnum
 * enumeration
 */
public final class BorderStyleEnum extends ComEnumeration
{
    /**
     * 0
     */
    public static final int ZERO     =     0;
    /**
     * 1
     */
    public static final int ONE     =     1;
    /**
     * 2
     */
    public static final int TWO     =     2;
    
    /**
     * Constructor to be used for output parameters with initialization
     */
    public BorderStyleEnum( IntegerParameter ref )
    {
        super( ref );
    }
    
    /**
     * Default constructor to be used for output parameters
     */
    public BorderStyleEnum()
    {
        super();
    }
    
    @Override
    public Object clone()
    {
        return new BorderStyleEnum( this );
    }
    
    public BorderStyleEnum( long value )
    {
        super( value );
    }
}
