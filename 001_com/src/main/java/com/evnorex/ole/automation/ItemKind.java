/*
 * COM enumeration of three values, 0, 1 and 2, declared out of order. clone copies the value by
 * passing this to the IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ItemKind extends ComEnumeration {

    public static final int FIRST_KIND = 0;
    public static final int THIRD_KIND = 2;
    public static final int SECOND_KIND = 1;

    public ItemKind(final long value) {
        super(value);
    }

    public ItemKind() {
    }

    public ItemKind(final IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ItemKind(this);
    }
}
