/*
 * A COM enumeration with two constants, 0 and 1. It is built from a long, from nothing, or from
 * another IntegerParameter, and it copies itself through that last constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ReadingMode extends ComEnumeration {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;

    public ReadingMode(long l) {
        super(l);
    }

    public ReadingMode() {
    }

    public ReadingMode(IntegerParameter integerparameter) {
        super(integerparameter);
    }

    @Override
    public Object clone() {
        return new ReadingMode(this);
    }
}
