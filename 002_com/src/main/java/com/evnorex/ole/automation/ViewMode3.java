/*
 * Wraps an integer COM enumeration whose named values are 0, 1 and 2, built from a raw long, from
 * an IntegerParameter or from nothing.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode3 extends ComEnumeration {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_TWO = 2;

    public ViewMode3(IntegerParameter iParam) {
        super(iParam);
    }

    public ViewMode3(long value) {
        super(value);
    }

    public ViewMode3() {
    }

    @Override
    public Object clone() {
        // new ViewMode3(this) resolves to the IntegerParameter constructor, because through
        // ComEnumeration a ViewMode3 is itself an IntegerParameter.
        return new ViewMode3(this);
    }
}
