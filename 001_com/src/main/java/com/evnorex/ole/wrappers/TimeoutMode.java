/*
 * Holds a timeout level of a COM enumeration as a ComEnumeration, with named int constants for its
 * nine levels.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class TimeoutMode extends ComEnumeration {

    /**
     * Values rise in steps of 100 from OFF = 0 to MAXIMIZED = 800, so NORMAL = 300 lies three
     * steps above OFF; declaration order does not follow numeric order.
     */
    public static final int OFF = 0;
    public static final int LONG = 500;
    public static final int VERY_LONG = 700;
    public static final int SHORTEST = 100;
    public static final int SHORT = 200;
    public static final int MEDIUM_LONG = 600;
    public static final int MAXIMIZED = 800;
    public static final int MEDIUM = 400;
    public static final int NORMAL = 300;

    public TimeoutMode() {
    }

    public TimeoutMode(long value) {
        super(value);
    }

    public TimeoutMode(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        // this fits only the IntegerParameter constructor, the only single-argument one that
        // accepts it.
        return new TimeoutMode(this);
    }
}
