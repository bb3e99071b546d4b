package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnumeration extends ComEnumeration {

    public static final int FLAG_FIRST = 236060685;
    public static final int FLAG_SECOND  = 236126221;

    /**
     * The constructor of this enumeration.
     *
     * @param value the value of the certain constant.
     */
    public StateEnumeration(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new StateEnumeration(this);
    }

    /**
     * Constructor for StateEnumeration.
     */
    public StateEnumeration() {
        super();
    }

    public StateEnumeration(IntegerParameter intParam) {
        super(intParam);
    }
}
