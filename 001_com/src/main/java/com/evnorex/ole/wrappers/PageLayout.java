/*
 * Integer-valued COM enumeration with twelve distinct constants covering 0 through 11. Each
 * instance wraps one value, built from a long, from an IntegerParameter or by cloning.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PageLayout extends ComEnumeration {

    public static final int ALIGN_JUSTIFY = 10;
    public static final int ALIGN_DISTRIBUTE = 5;
    public static final int ALIGN_RIGHT_EXTRA = 11;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_THAI = 8;
    public static final int ALIGN_KASHIDA = 6;
    public static final int ALIGN_RIGHT = 1;
    public static final int ALIGN_MEDIUM = 9;
    public static final int ALIGN_LOW = 7;
    public static final int ALIGN_HIGH = 3;
    public static final int ALIGN_NONE = 4;

    public PageLayout(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        // `this` is neither a long nor absent, so this call resolves to the IntegerParameter
        // constructor, which shows PageLayout is an IntegerParameter through ComEnumeration.
        return new PageLayout(this);
    }

    /**
     * Leaves the value to whatever the no-argument ComEnumeration constructor sets.
     */
    public PageLayout() {
    }

    public PageLayout(IntegerParameter a) {
        super(a);
    }
}
