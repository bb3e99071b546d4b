package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Office type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class ButtonObject extends ComEnumeration {
    public ButtonObject() {
    }

    public ButtonObject(long value) {
        super(value);
    }

    public ButtonObject(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new ButtonObject(this);
    }
}
