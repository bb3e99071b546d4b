package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnumeration extends ComEnumeration {

    public static final int MODE_NONE = 0;
    public static final int  MODE_INPUT= 2;
    public static final int  MODE_MIXED= 1;

    /**
     * The constructor of this enumeration.
     *
     * @param value the value of the certain constant.
     */
    public ModeEnumeration(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ModeEnumeration(this);
    }

    /**
     * Constructor for ModeEnumeration.
     */
    public ModeEnumeration() {
        super();
    }

    public ModeEnumeration(IntegerParameter intParam) {
        super(intParam);
    }
}
