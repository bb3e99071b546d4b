/*
 * Holds the integer codes 0 through 5 of a COM enumeration as int constants, in a ComEnumeration
 * subclass that carries one value into or out of COM calls.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * PrintModeEnum
 * enumeration
 */
public final class PrintModeEnum extends ComEnumeration
{
    /**
     * 1
     */
    public static final int ONE     =     1;
    /**
     * 0
     */
    public static final int ZERO     =     0;
    /**
     * 5
     */
    public static final int FIVE     =     5;
    /**
     * 4
     */
    public static final int FOUR     =     4;
    /**
     * 2
     */
    public static final int TWO     =     2;
    /**
     * 3
     */
    public static final int THREE     =     3;
    
    /**
     * Hands any long to the superclass without checking it against the six constants; new
     * PrintModeEnum(PrintModeEnum.FIVE) holds 5.
     */
    public PrintModeEnum( long value )
    {
        super( value );
    }
    
    /**
     * new PrintModeEnum(this) picks the IntegerParameter constructor, the only overload that takes
     * an object.
     */
    @Override
    public Object clone()
    {
        return new PrintModeEnum( this );
    }
    
    /**
     * Default constructor to be used for output parameters
     */
    public PrintModeEnum()
    {
        super();
    }
    
    /**
     * Constructor to be used for output parameters with initialization
     */
    public PrintModeEnum( IntegerParameter ref )
    {
        super( ref );
    }
}
