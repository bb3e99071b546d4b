package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeFlags extends ComEnumeration {
    public static final int NONE = 0;
    public static final int EXCLUSIVE = 2;
    public static final int CREATE = 4;
    public static final int APPEND = 3;
    public static final int SHARED = 1;

    public ModeFlags(IntegerParameter value) {
        super(value);
    }

    public ModeFlags(long value) {
        super(value);
    }

    public ModeFlags() {
    }

    @Override
    public Object clone() {
        return new ModeFlags(this);
    }
}
