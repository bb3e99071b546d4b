/*
 * Holds one value of a four-member COM enumeration as a ComEnumeration, built from a long or an
 * IntegerParameter.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ModeEnum3 extends ComEnumeration {

    /**
     * Values 0 to 3 with no gaps; FIRST | SECOND = 3 equals THIRD, so these are not bit flags.
     */
    public static final int NONE = 0;
    public static final int THIRD = 3;
    public static final int SECOND = 2;
    public static final int FIRST = 1;

    public ModeEnum3() {
    }

    public ModeEnum3(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ModeEnum3(this);
    }

    public ModeEnum3(IntegerParameter value) {
        super(value);
    }
}
