/*
 * Wraps an alignment code as a COM enumeration value. The constants are plain ints, so build an
 * instance with the long constructor; for example, new ComEnumAlignment(ALIGN_RIGHT) carries 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumAlignment extends ComEnumeration {

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_CENTER = 1;

    public ComEnumAlignment(long value) {
        super(value);
    }

    public ComEnumAlignment() {
    }

    public ComEnumAlignment(IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ComEnumAlignment(this);
    }
}
