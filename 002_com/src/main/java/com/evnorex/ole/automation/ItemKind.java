package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ItemKind extends ComEnumeration {
    public static final int FALSE_VALUE = 0;
    public static final int BOOL_VALUE = 1;
    public static final int INT_VALUE = 3;
    public static final int MAIL_VALUE = 2;

    public ItemKind(final IntegerParameter nativeValue) {
        super(nativeValue);
    }

    public ItemKind() {
    }

    @Override
    public Object clone() {
        return new ItemKind(this);
    }

    public ItemKind(final long value) {
        super(value);
    }
}
