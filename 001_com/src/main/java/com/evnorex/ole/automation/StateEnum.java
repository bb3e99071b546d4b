/*
 * Wraps a COM enumeration value, with STATE_FIRST, STATE_SECOND and STATE_THIRD mapping to 0, 1
 * and 2, though they are declared in a different order.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class StateEnum extends ComEnumeration {
    public static final int STATE_SECOND = 0x1;
    public static final int STATE_THIRD = 0x2;
    public static final int STATE_FIRST = 0x0;

    public StateEnum() {
    }

    @Override
    public Object clone() {
        // Routes through the IntegerParameter constructor, the one that matches this object.
        return new StateEnum(this);
    }

    public StateEnum(long value) {
        super(value);
    }

    public StateEnum(IntegerParameter parameter) {
        super(parameter);
    }
}
