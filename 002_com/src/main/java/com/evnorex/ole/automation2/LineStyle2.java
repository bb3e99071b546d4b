/*
 * Typed wrapper for a COM line-style code, holding one of three integer constants from 0 through 2
 * and converting through the ComEnumeration base.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LineStyle2 extends ComEnumeration {

    public static final int DASH = 1;
    public static final int NONE = 0;
    public static final int CONTINUOUS = 2;

    public LineStyle2(long value) {
        super(value);
    }

    public LineStyle2() {
        super();
    }

    public LineStyle2(IntegerParameter parameter) {
        super(parameter);
    }

    @Override
    public Object clone() {
        // Builds the clone by passing this instance to the IntegerParameter constructor.
        return new LineStyle2(this);
    }

}
