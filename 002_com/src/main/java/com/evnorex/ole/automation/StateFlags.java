/*
 * Wraps an integer COM enumeration value with named constants ZERO to THREE. It can be built from
 * a raw long, an IntegerParameter or by default, and clone passes itself to the IntegerParameter
 * constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateFlags extends ComEnumeration {

    public static final int ONE = 1;
    public static final int THREE = 3;
    public static final int ZERO = 0;
    public static final int TWO = 2;

    public StateFlags() {}

    @Override
    public Object clone() {
        return new StateFlags(this);
    }

    public StateFlags(IntegerParameter main) {
        super(main);
    }

    public StateFlags(long constant) {
        super(constant);
    }
}
