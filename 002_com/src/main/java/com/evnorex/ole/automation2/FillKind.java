/*
 * Typed wrapper for a COM fill-type code, holding one of three integer constants from 1 through 3
 * and converting through the ComEnumeration base.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FillKind extends ComEnumeration {

    public static final int PATTERN = 1;
    public static final int SOLID = 3;
    public static final int GRADIENT = 2;

    public FillKind(long value) {
        super(value);
    }

    public FillKind() {
        super();
    }

    public FillKind(IntegerParameter parameter) {
        super(parameter);
    }

    @Override
    public Object clone() {
        // Builds the clone by passing this instance to the IntegerParameter constructor.
        return new FillKind(this);
    }
}
