package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SortOrder2 extends ComEnumeration {
    public static final int ORDER_0 = 0;
    public static final int ORDER_3 = 3;
    public static final int ORDER_2 = 2;
    public static final int ORDER_1 = 1;

    public SortOrder2(final IntegerParameter nativeValue) {
        super(nativeValue);
    }

    public SortOrder2(final long value) {
        super(value);
    }

    public SortOrder2() {
    }

    @Override
    public Object clone() {
        return new SortOrder2(this);
    }

}
