package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateKind extends ComEnumeration {
    public static final int STATE_1 = 1;
    public static final int STATE_0 = 0;
    public static final int STATE_2 = 2;

    public StateKind(final long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new StateKind(this);
    }

    public StateKind() {
    }

    public StateKind(final IntegerParameter nativeValue) {
        super(nativeValue);
    }
}
