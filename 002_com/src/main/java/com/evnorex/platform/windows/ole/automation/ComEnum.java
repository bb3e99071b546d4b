package com.evnorex.platform.windows.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * A COM enumeration value that a virtual table hands out through an out pointer.
 */
public class ComEnum extends ComEnumeration {

    public ComEnum() {
    }

    public ComEnum(long value) {
        super(value);
    }

    public ComEnum(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new ComEnum(this);
    }
}
