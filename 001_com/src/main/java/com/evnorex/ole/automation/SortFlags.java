package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SortFlags extends ComEnumeration {
    public static final int DESCENDING = 2;
    public static final int NONE = 0;
    public static final int CUSTOM = 3;
    public static final int ASCENDING = 1;

    public SortFlags() {
    }

    public SortFlags(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new SortFlags(this);
    }

    public SortFlags(IntegerParameter value) {
        super(value);
    }
}
