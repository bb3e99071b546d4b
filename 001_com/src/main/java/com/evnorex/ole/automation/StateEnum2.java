package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * StateEnum - enumeration
 */
public final class StateEnum2 extends ComEnumeration
{
    /**
     * 2
     */
    public static final int TWO     =     2;
    
    /**
     * 1
     */
    public static final int ONE     =     1;
    
    /**
     * 0
     */
    public static final int ZERO     =     0;
    
    public StateEnum2( long value )
    {
        super( value );
    }
    
    @Override
    public Object clone()
    {
        return new StateEnum2( this );
    }
    
    /**
     * Default constructor to be used for output parameters
     */
    public StateEnum2()
    {
        super();
    }
    
    /**
     * Constructor to be used for output parameters with initialization
     */
    public StateEnum2( IntegerParameter ref )
    {
        super( ref );
    }
}
