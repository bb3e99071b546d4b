/*
 * Wraps a COM enumeration with named values 0, 1 and 2. clone copies the value through the
 * IntegerParameter constructor, and the no-argument constructor leaves the value to the base
 * class.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveMode extends ComEnumeration {
    public static final int MODE_ZERO = 0;
    public static final int MODE_TWO = 2;
    public static final int MODE_ONE = 1;

    public SaveMode(IntegerParameter intSource) {
        super(intSource);
    }

    public SaveMode(long enumValue) {
        super(enumValue);
    }

    public SaveMode() {
    }

    @Override
    public Object clone() {
        return new SaveMode(this);
    }
}
