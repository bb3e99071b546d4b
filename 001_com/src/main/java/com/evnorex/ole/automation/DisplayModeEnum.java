package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * DisplayModeEnum
 * enumeration
 */
public final class DisplayModeEnum extends ComEnumeration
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
    
    /**
     * Constructor to be used for output parameters with initialization
     */
    public DisplayModeEnum( IntegerParameter ref )
    {
        super( ref );
    }
    
    /**
     * Default constructor to be used for output parameters
     */
    public DisplayModeEnum()
    {
        super();
    }
    
    @Override
    public Object clone()
    {
        return new DisplayModeEnum( this );
    }
    
    public DisplayModeEnum( long value )
    {
        super( value );
    }
}
