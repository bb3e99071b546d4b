/*
 * COM enumeration with NONE 0, PARTIAL 1 and FULL 2, constructible with no value, from a long or
 * from an IntegerParameter; clone goes through the IntegerParameter form.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ObjectScope extends ComEnumeration {

    public static final int PARTIAL = 0x01;
    public static final int NONE = 0x0;
    public static final int FULL = 0x02;

    public ObjectScope(final IntegerParameter integerParameter) {
        super(integerParameter);
    }

    public ObjectScope(final long initialValue) {
        super(initialValue);
    }

    public ObjectScope() {
        super();
    }

    @Override
    public Object clone() {
        return new ObjectScope(this);
    }

}
