/*
 * StateFlag is a ComEnumeration with a single named value, ENABLED = 1. Any other integer,
 * including 0, has no constant here.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateFlag extends ComEnumeration {
    public static final int ENABLED = 1;

    public StateFlag() {
    }

    // Constructor
    public StateFlag(long value) {
        super(value);
    }

    // Constructor
    public StateFlag(IntegerParameter instance) {
        super(instance);
    }

    // Clone method
    public Object clone() {
        // Cloning through the IntegerParameter constructor keeps the StateFlag type.
        return new StateFlag(this);
    }

}
