package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FlagKind extends ComEnumeration {
    public static final int FLAG_31 = 31;
    public static final int FLAG_13 = 13;
    public static final int FLAG_38 = 38;

    public FlagKind(final long value) {
        super(value);
    }

    public FlagKind() {
    }

    @Override
    public Object clone() {
        return new FlagKind(this);
    }

    public FlagKind(final IntegerParameter nativeValue) {
        super(nativeValue);
    }
}
