/*
 * ViewMode is a ComEnumeration of a two-state visibility value, HIDDEN = 0 and VISIBLE = 1,
 * carried as an integer for COM calls.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode extends ComEnumeration {
    public static final int HIDDEN = 0;
    public static final int VISIBLE = 1;

    public ViewMode() {
    }

    // Constructor
    public ViewMode(long value) {
        super(value);
    }

    // Constructor
    public ViewMode(IntegerParameter instance) {
        super(instance);
    }

    // Clone method
    public Object clone() {
        // The copy is made through the IntegerParameter constructor, so it keeps the ViewMode
        // type.
        return new ViewMode(this);
    }

}
