/*
 * Wraps a mode code as a COM enumeration value. The three constants cover 0 through 2, and the
 * zero value is MODE_B, not MODE_A.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumMode extends ComEnumeration {

    public static final int MODE_A = 1;
    public static final int MODE_B = 0;
    public static final int MODE_C = 2;

    public ComEnumMode(IntegerParameter value) {
        super(value);
    }

    public ComEnumMode() {
    }

    @Override
    public Object clone() {
        return new ComEnumMode(this);
    }

    public ComEnumMode(long value) {
        super(value);
    }
}
