/*
 * COM enumeration whose named values are OFF 0, LOCAL 1, MID 3 and MAX 5; 2 and 4 have no name
 * here, so code that switches on these constants needs a default branch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ObjectPriority extends ComEnumeration {

    public static final int OFF = 0x0;
    public static final int MAX = 0x05;
    public static final int MID = 0x03;
    public static final int LOCAL = 0x01;

    public ObjectPriority(final IntegerParameter integerParameter) {
        super(integerParameter);
    }

    public ObjectPriority(final long initialValue) {
        super(initialValue);
    }

    public ObjectPriority() {
        super();
    }

    @Override
    public Object clone() {
        return new ObjectPriority(this);
    }

}
