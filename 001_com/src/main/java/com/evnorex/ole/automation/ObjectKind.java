/*
 * COM enumeration with two named values, NONE 0 and ACTIVE 1; its constructors take no value, a
 * long or an IntegerParameter, and clone copies through the last of these.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ObjectKind extends ComEnumeration {

    public static final int NONE = 0x0;
    public static final int ACTIVE = 0x01;

    public ObjectKind(final IntegerParameter integerParameter) {
        super(integerParameter);
    }

    public ObjectKind(final long initialValue) {
        super(initialValue);
    }

    public ObjectKind() {
        super();
    }

    @Override
    public Object clone() {
        return new ObjectKind(this);
    }

}
