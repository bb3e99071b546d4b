package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum2 extends ComEnumeration {

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;

    /**
     * Use this method only if you know what you do.
     * @param value value from enumeration
     */
    public ModeEnum2(long value) {
        super(value);
    }

    /**
     * Use this method only if you know what you do.
     * @param value value from enumeration
     */
    public ModeEnum2(IntegerParameter value) {
        super(value);
    }

    public ModeEnum2() {
    }

    @Override
    public Object clone() {
        return new ModeEnum2(this);
    }

}
