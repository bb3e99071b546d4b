package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum2 extends ComEnumeration {

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;

    /**
     * Use this method only if you know what you do.
     * @param value value from enumeration
     */
    public StateEnum2(long value) {
        super(value);
    }

    /**
     * Use this method only if you know what you do.
     * @param value value from enumeration
     */
    public StateEnum2(IntegerParameter value) {
        super(value);
    }

    public StateEnum2() {
    }

    @Override
    public Object clone() {
        return new StateEnum2(this);
    }

}
