/*
 * Holds a COM enumeration value as a ComEnumeration with a single named constant.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PositionMode extends ComEnumeration {

    /**
     * The only named value; this class declares no others and does no range check on what its
     * constructors receive.
     */
    public static final int RELATIVE = 1;

    public PositionMode() {
    }

    public PositionMode(long value) {
        super(value);
    }

    public PositionMode(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new PositionMode(this);
    }
}
