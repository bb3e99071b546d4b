/*
 * Wraps a state code as a COM enumeration value. The four constants cover 0 through 3, each once,
 * out of letter order: STATE_C is 0 and STATE_B is 3.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumState extends ComEnumeration {

    public static final int STATE_A = 1;
    public static final int STATE_B = 3;
    public static final int STATE_C = 0;
    public static final int STATE_D = 2;

    public ComEnumState() {
    }

    @Override
    public Object clone() {
        return new ComEnumState(this);
    }

    public ComEnumState(IntegerParameter value) {
        super(value);
    }

    public ComEnumState(long value) {
        super(value);
    }
}
