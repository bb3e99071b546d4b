package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Strongly typed enum for COM automation.
 */
  public  final class ModeEnum extends ComEnumeration {

//------------------------------------------------------------------------------
//                                 FIELDS
//------------------------------------------------------------------------------


    /** Strongly typed enum value. */
    public  static final int VALUE_1 = 0x1 /*1*/;

    /** Strongly typed enum value. */
    public  static final int VALUE_2 = 0x2 /*2*/;

    /** Strongly typed enum value. */
    public  static final int VALUE_0 = 0x0 /*0*/;

    /** Strongly typed enum value. */
    public  static final int VALUE_3 = 0x3 /*3*/;

//------------------------------------------------------------------------------
//                              Constructors
//------------------------------------------------------------------------------


    /**
     * Public constructor that initializes enum value.
     *
     * @param enumvalue enum value.
     */
    public  ModeEnum(final IntegerParameter enumvalue) {
        super(enumvalue);
    }    

    public  ModeEnum(long value) {
        super(value);
    }    

    public  ModeEnum() {
        super();
    }    

//------------------------------------------------------------------------------
//                              Class Clone
//------------------------------------------------------------------------------


    @Override
    public Object clone() {
        return new ModeEnum(this);
    }

}   // end ModeEnum.

//==============================================================================
//                            EOF
//==============================================================================
