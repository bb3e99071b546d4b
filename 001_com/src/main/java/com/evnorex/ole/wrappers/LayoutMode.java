/*
 * A typed COM enumeration for the codes 0 to 2. VALUE_1 is declared before the constructors and
 * the other two after them, so check both places when adding codes.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LayoutMode extends ComEnumeration {
    public static final int VALUE_1 = 1;
    public LayoutMode(long value) {
        super(value);
    }

    public LayoutMode() {
        super();
    }

    public LayoutMode(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new LayoutMode(this);
    }

    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;

}
