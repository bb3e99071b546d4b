/*
 * COM enumeration wrapper with three named values, NONE 0, ONE 1 and BOTH 2, constructible with no
 * value, from a long or from an IntegerParameter.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ObjectFlag extends ComEnumeration {

    public static final int NONE = 0x0;
    public static final int BOTH = 0x02;
    public static final int ONE = 0x01;

    public ObjectFlag() {
        super();
    }

    @Override
    public Object clone() {
        // Passing this selects the IntegerParameter constructor, since an ObjectFlag is itself an
        // IntegerParameter.
        return new ObjectFlag(this);
    }

    public ObjectFlag(final IntegerParameter integerParameter) {
        super(integerParameter);
    }

    public ObjectFlag(final long initialValue) {
        super(initialValue);
    }

}
