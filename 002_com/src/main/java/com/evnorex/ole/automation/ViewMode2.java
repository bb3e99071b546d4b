package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode2 extends ComEnumeration {
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;

    public ViewMode2(final long value) {
        super(value);
    }

    public ViewMode2() {
    }

    @Override
    public Object clone() {
        return new ViewMode2(this);
    }

    public ViewMode2(final IntegerParameter nativeValue) {
        super(nativeValue);
    }
}
