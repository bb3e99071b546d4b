/*
 * A typed COM enumeration for the codes 0 to 3, declared out of order. The constructors only pass
 * their argument on to ComEnumeration, and clone copies through the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SeekOrigin extends ComEnumeration {
    public SeekOrigin(IntegerParameter value) {
        super(value);
    }

    public SeekOrigin(long value) {
        super(value);
    }

    public SeekOrigin() {
        super();
    }

    @Override
    public Object clone() {
        return new SeekOrigin(this);
    }

    public static final int VALUE_2 = 2;
    public static final int VALUE_0 = 0;
    public static final int VALUE_3 = 3;
    public static final int VALUE_1 = 1;

}
