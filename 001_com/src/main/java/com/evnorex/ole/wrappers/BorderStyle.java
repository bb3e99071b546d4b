/*
 * BorderStyle is a ComEnumeration of border line styles, stored as an integer so it can cross COM
 * calls and be rebuilt from a long or an IntegerParameter.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderStyle extends ComEnumeration {
    /**
     * The seven constants run without gaps, from NONE = 0 to DASHED = 6.
     */
    public static final int NONE = 0;
    public static final int THIN = 1;
    public static final int MEDIUM = 2;
    public static final int THICK = 3;
    public static final int DOUBLE = 4;
    public static final int DOTTED = 5;
    public static final int DASHED = 6;

    public BorderStyle() {
    }

    // Constructor
    public BorderStyle(long value) {
        super(value);
    }

    // Constructor
    public BorderStyle(IntegerParameter instance) {
        super(instance);
    }

    // Clone method
    public Object clone() {
        // Building the copy through the IntegerParameter constructor keeps the BorderStyle type.
        return new BorderStyle(this);
    }

}
