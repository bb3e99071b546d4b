/*
 * Typed wrapper for a COM border or line style code, holding one of seven integer constants from 0
 * through 6 and converting through the ComEnumeration base.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderStyle extends ComEnumeration {

    public static final int DASHED = 4;
    public static final int DOTTED = 3;
    public static final int NONE = 0;
    public static final int THICK = 6;
    public static final int THIN = 1;
    public static final int DOUBLE = 5;
    public static final int SOLID = 2;

    public BorderStyle(IntegerParameter parameter) {
        super(parameter);
    }

    public BorderStyle(long value) {
        super(value);
    }

    public BorderStyle() {
        super();
    }

    @Override
    public Object clone() {
        // Builds the clone by passing this instance to the IntegerParameter constructor.
        return new BorderStyle(this);
    }

}
