/*
 * Holds a window state from a COM enumeration as a ComEnumeration, with named int constants and
 * constructors from a long or an IntegerParameter.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Window state enumeration.
 */
public final class WindowState extends ComEnumeration {

    /**
     * The values are 0, 1, 3, 5 and 7: not contiguous and declared out of order, so counting from
     * 0 to 7 also hits unnamed numbers such as 2.
     */
    public static final int MAXIMIZED = 3;
    public static final int NORMAL_STATE = 1;
    public static final int MINIMIZED_STATE = 5;
    public static final int HIDDEN = 0;
    public static final int DEFAULT_STATE = 7;

    public WindowState() {
    }

    public WindowState(long value) {
        super(value);
    }

    public WindowState(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        // this matches only the IntegerParameter constructor, the single one-argument form that
        // accepts it.
        return new WindowState(this);
    }
}
