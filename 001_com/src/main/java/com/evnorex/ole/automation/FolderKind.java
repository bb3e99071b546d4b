/*
 * COM enumeration with two values, 0 and 1. clone copies the current value by passing this to the
 * IntegerParameter constructor.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FolderKind extends ComEnumeration {

    public static final int FIRST_VALUE = 0;
    public static final int SECOND_VALUE = 1;

    public FolderKind(final IntegerParameter value) {
        super(value);
    }

    public FolderKind(final long value) {
        super(value);
    }

    public FolderKind() {
    }

    @Override
    public Object clone() {
        return new FolderKind(this);
    }
}
