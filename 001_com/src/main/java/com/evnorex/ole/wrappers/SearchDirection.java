package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * A COM enumeration type with three constants. Its constructors and clone mirror the other
 * ComEnumeration classes here.
 */
public final class SearchDirection extends ComEnumeration {
    /**
     * Declared out of order, yet the constants still cover 0 to 2 with no gap.
     */
    public static final int VALUE_1 = 1;
    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;

    public SearchDirection() {
    }

    @Override
    public Object clone() {
        return new SearchDirection(this);
    }

    public SearchDirection(IntegerParameter comparameter) {
        super(comparameter);
    }

    public SearchDirection(long l) {
        super(l);
    }
}
