/*
 * Typed wrapper for a COM sort-order code, ASCENDING 0 or DESCENDING 1, that converts through the
 * ComEnumeration base.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SortOrder extends ComEnumeration {

    public static final int ASCENDING = 0;
    public static final int DESCENDING = 1;

    public SortOrder(IntegerParameter parameter) {
        super(parameter);
    }

    public SortOrder() {
        super();
    }

    @Override
    public Object clone() {
        // Builds the clone by passing this instance to the IntegerParameter constructor.
        return new SortOrder(this);
    }

    public SortOrder(long value) {
        super(value);
    }
}
