/*
 * Wraps an on/off code as a COM enumeration value, with off as 0 and on as 1. clone copies the
 * value through the IntegerParameter constructor.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumToggle extends ComEnumeration {

    public static final int TOGGLE_OFF = 0;
    public static final int TOGGLE_ON = 1;

    public ComEnumToggle(IntegerParameter value) {
        super(value);
    }

    public ComEnumToggle() {
    }

    @Override
    public Object clone() {
        return new ComEnumToggle(this);
    }

    public ComEnumToggle(long value) {
        super(value);
    }
}
