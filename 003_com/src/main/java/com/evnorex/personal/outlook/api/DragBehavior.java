package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class DragBehavior extends ComEnumeration {
    public DragBehavior() {
    }

    public DragBehavior(long value) {
        super(value);
    }

    public DragBehavior(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new DragBehavior(this);
    }
}
