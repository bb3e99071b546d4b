/*
 * ColorIndex2 is a ComEnumeration of colour values kept as an integer for COM calls. RED, GREEN
 * and BLUE are the distinct powers of two 1, 2 and 4, so each occupies its own bit.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ColorIndex2 extends ComEnumeration {
    /**
     * For example, 1 + 4 = 5 sets bits 0 and 2, which only the RED and BLUE values produce.
     */
    public static final int RED = 1;
    public static final int GREEN = 2;
    public static final int BLUE = 4;

    public ColorIndex2() {
    }

    // Constructor
    public ColorIndex2(long value) {
        super(value);
    }

    // Constructor
    public ColorIndex2(IntegerParameter instance) {
        super(instance);
    }

    // Clone method
    public Object clone() {
        return new ColorIndex2(this);
    }

}
