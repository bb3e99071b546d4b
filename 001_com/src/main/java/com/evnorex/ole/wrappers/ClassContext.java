/*
 * A typed COM enumeration for the codes 0 to 3. Instances can be built empty, from a long, or from
 * another IntegerParameter, and clone uses the last of these.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ClassContext extends ComEnumeration {
    public ClassContext() {
        super();
    }

    @Override
    public Object clone() {
        return new ClassContext(this);
    }

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_3 = 3;
    public static final int VALUE_2 = 2;

    public ClassContext(IntegerParameter value) {
        super(value);
    }

    public ClassContext(long value) {
        super(value);
    }

}
