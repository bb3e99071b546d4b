/*
 * Typed wrapper for a COM sheet-kind code, WORKSHEET 0 or CHART 1, that converts through the
 * ComEnumeration base.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SheetKind extends ComEnumeration {

    public static final int WORKSHEET = 0;
    public static final int CHART = 1;

    public SheetKind(long value) {
        super(value);
    }

    public SheetKind() {
        super();
    }

    public SheetKind(IntegerParameter parameter) {
        super(parameter);
    }

    @Override
    public Object clone() {
        // Builds the clone by passing this instance to the IntegerParameter constructor.
        return new SheetKind(this);
    }
}
