/*
 * A typed COM enumeration holding one of the codes 0 to 5. The constructors forward to
 * ComEnumeration, and clone builds a new instance by passing this one to the IntegerParameter
 * constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class RegistryHive extends ComEnumeration {
    public RegistryHive(IntegerParameter value) {
        super(value);
    }

    public RegistryHive(long value) {
        super(value);
    }

    public RegistryHive() {
        super();
    }

    @Override
    public Object clone() {
        return new RegistryHive(this);
    }

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_5 = 5;
    public static final int VALUE_3 = 3;
    public static final int VALUE_2 = 2;
    public static final int VALUE_4 = 4;

}
