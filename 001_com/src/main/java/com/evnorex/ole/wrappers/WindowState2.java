/*
 * A typed COM enumeration with two codes, 0 and 1. The constructors hand their argument to
 * ComEnumeration, and clone goes through the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class WindowState2 extends ComEnumeration {
    public WindowState2(long value) {
        super(value);
    }

    public WindowState2() {
        super();
    }

    public WindowState2(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new WindowState2(this);
    }

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;

}
