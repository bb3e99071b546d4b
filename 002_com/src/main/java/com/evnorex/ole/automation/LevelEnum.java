package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Strongly typed enum for COM automation.
 */
  public  final class LevelEnum extends ComEnumeration {

//------------------------------------------------------------------------------
//                                 FIELDS
//------------------------------------------------------------------------------


    /** Strongly typed enum value. */
    public  static final int VALUE_1 = 0x1 /*1*/;

    /** Strongly typed enum value. */
    public  static final int VALUE_0 = 0x0 /*0*/;

    /** Strongly typed enum value. */
    public  static final int VALUE_2 = 0x2 /*2*/;

//------------------------------------------------------------------------------
//                              Constructors
//------------------------------------------------------------------------------


    public  LevelEnum(long value) {
        super(value);
    }    

    /**
     * Public constructor that initializes enum value.
     *
     * @param enumvalue enum value.
     */
    public  LevelEnum(final IntegerParameter enumvalue) {
        super(enumvalue);
    }    

    public  LevelEnum() {
        super();
    }    

//------------------------------------------------------------------------------
//                              Class Clone
//------------------------------------------------------------------------------


    @Override
    public Object clone() {
        return new LevelEnum(this);
    }

}   // end LevelEnum.

//==============================================================================
//                            EOF
//==============================================================================
