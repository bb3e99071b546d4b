/*
 * Holds the integer codes 0 through 6 of a COM enumeration as int constants, in a ComEnumeration
 * subclass used to pass one such value into or out of COM calls.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * ObjectKindEnum
 * enumeration
 */
public final class ObjectKindEnum extends ComEnumeration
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
    /**
     * 4
     */
    public static final int FOUR     =     4;
    /**
     * 6
     */
    public static final int SIX     =     6;
    /**
     * 5
     */
    public static final int FIVE     =     5;
    /**
     * 3
     */
    public static final int THREE     =     3;
    
    /**
     * Any long reaches the superclass unchecked here; new ObjectKindEnum(ObjectKindEnum.SIX) holds
     * 6, and 7 is not refused by this constructor.
     */
    public ObjectKindEnum( long value )
    {
        super( value );
    }
    
    /**
     * new ObjectKindEnum(this) resolves to the IntegerParameter constructor, the only one that
     * accepts an object.
     */
    @Override
    public Object clone()
    {
        return new ObjectKindEnum( this );
    }
    
    /**
     * Default constructor to be used for output parameters
     */
    public ObjectKindEnum()
    {
        super();
    }
    
    /**
     * Constructor to be used for output parameters with initialization
     */
    public ObjectKindEnum( IntegerParameter ref )
    {
        super( ref );
    }
}
