package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class Color3 extends ComEnumeration {
    public Color3() {
    }

    public Color3(long value) {
        super(value);
    }

    public Color3(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new Color3(this);
    }
}
