/*
 * Holds the integer codes 0 through 5 and 1000 of a COM enumeration as int constants, in a
 * ComEnumeration subclass whose instances carry one such value into and out of COM calls,
 * including as output parameters that the callee fills in.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * AlignmentEnum
 * enumeration
 */
public final class AlignmentEnum extends ComEnumeration
{
    /**
     * 5
     */
    public static final int FIVE     =     5;
    /**
     * 1
     */
    public static final int ONE     =     1;
    /**
     * 3
     */
    public static final int THREE     =     3;
    /**
     * 1000
     */
    public static final int THOUSAND     =     1000;
    /**
     * 4
     */
    public static final int FOUR     =     4;
    /**
     * 0
     */
    public static final int ZERO     =     0;
    /**
     * 2
     */
    public static final int TWO     =     2;
    
    /**
     * Constructor to be used for output parameters with initialization
     */
    public AlignmentEnum( IntegerParameter ref )
    {
        super( ref );
    }
    
    /**
     * Any long goes straight to the superclass with no check here, so new
     * AlignmentEnum(AlignmentEnum.THOUSAND) and new AlignmentEnum(7) are both accepted.
     */
    public AlignmentEnum( long value )
    {
        super( value );
    }
    
    /**
     * Default constructor to be used for output parameters
     */
    public AlignmentEnum()
    {
        super();
    }
    
    /**
     * The IntegerParameter constructor is the only one that takes an object, so new
     * AlignmentEnum(this) resolves to it.
     */
    @Override
    public Object clone()
    {
        return new AlignmentEnum( this );
    }
}
