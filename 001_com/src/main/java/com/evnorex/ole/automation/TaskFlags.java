package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class TaskFlags extends ComEnumeration {
    public static final int ACTIVE = 1;
    public static final int ARCHIVED = 4;
    public static final int PINNED = 2;

    public TaskFlags(long value) {
        super(value);
    }

    public TaskFlags() {
    }

    public TaskFlags(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new TaskFlags(this);
    }
}
