/*
 * Holds the codes 0 through 3 of a COM enumeration in a ComEnumeration subclass that carries one
 * value through COM calls.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * ViewModeEnum
 * enumeration
 */
public final class ViewModeEnum extends ComEnumeration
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
    
    public ViewModeEnum( IntegerParameter ref )
    {
        super( ref );
    }
    
    /**
     * Accepts any long with no check here; new ViewModeEnum(ViewModeEnum.TWO) holds 2.
     */
    public ViewModeEnum( long value )
    {
        super( value );
    }
    
    /**
     * Default constructor to be used for output parameters
     */
    public ViewModeEnum()
    {
        super();
    }
    
    /**
     * new ViewModeEnum(this) uses the IntegerParameter constructor, the only overload that takes
     * an object.
     */
    @Override
    public Object clone()
    {
        return new ViewModeEnum( this );
    }
}
