/*
 * Represents a direction choice as a COM enumeration value that can be passed to and from
 * automation calls.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class Direction extends ComEnumeration {

    public static final int Forward = 0;

    public static final int Backward = 2;

    /**
     * Both is 1, between Forward at 0 and Backward at 2, so the numeric values do not follow the
     * order of declaration.
     */
    public static final int Both = 1;

    public Direction() {

    }

    @Override
    public Object clone() {
        return new Direction(this);
    }

    public Direction(IntegerParameter sample) {
        super(sample);
    }

    public Direction(long v) {
        super(v);
    }

}
