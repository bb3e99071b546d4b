/*
 * A typed COM enumeration for the codes 0 to 5, listed out of order below. The constructors
 * forward to ComEnumeration without range checks, and clone creates a new ViewMode3 from this one
 * through the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode3 extends ComEnumeration {
    public ViewMode3() {
        super();
    }

    public ViewMode3(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ViewMode3(this);
    }

    public ViewMode3(IntegerParameter value) {
        super(value);
    }

    public static final int VALUE_3 = 3;
    public static final int VALUE_1 = 1;
    public static final int VALUE_0 = 0;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_2 = 2;

}
