/*
 * Wraps an integer COM enumeration value whose named constants run from ZERO to THREE. It can be
 * built from a raw long, from an IntegerParameter or by default, and clone builds a new instance
 * by passing itself to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ApplicationState extends ComEnumeration {

    public static final int TWO = 2;
    public static final int ONE = 1;
    public static final int ZERO = 0;
    public static final int THREE = 3;

    public ApplicationState(long constant) {
        super(constant);
    }

    @Override
    public Object clone() {
        return new ApplicationState(this);
    }

    public ApplicationState() {}

    public ApplicationState(IntegerParameter main) {
        super(main);
    }
}
