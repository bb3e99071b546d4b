/*
 * Orientation is a ComEnumeration holding a page orientation as an integer. It has two named
 * values, PORTRAIT = 0 and LANDSCAPE = 1, and can be rebuilt from a long or an IntegerParameter.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Orientation extends ComEnumeration {
    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;

    public Orientation() {
    }

    // Constructor
    public Orientation(long value) {
        super(value);
    }

    // Constructor
    public Orientation(IntegerParameter instance) {
        super(instance);
    }

    // Clone method
    public Object clone() {
        // The copy is built through the IntegerParameter constructor and keeps the Orientation
        // type.
        return new Orientation(this);
    }

}
