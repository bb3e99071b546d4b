package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FilterKind extends ComEnumeration {
    public static final int FILTER_1 = 1;
    public static final int FILTER_0 = 0;
    public static final int FILTER_2 = 2;

    public FilterKind(final long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new FilterKind(this);
    }

    public FilterKind() {
    }

    public FilterKind(final IntegerParameter nativeValue) {
        super(nativeValue);
    }
}
