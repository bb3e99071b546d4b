/*
 * Holds one COM enumeration value whose seven named constants cover every integer from 0 to 6,
 * though they are declared out of order. The constructors take no argument, a long or another
 * IntegerParameter, and clone uses the last of these.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumStates extends ComEnumeration {

    public static final int STATE_SIX = 6;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FIVE = 5;
    public static final int STATE_ZERO = 0;
    public static final int STATE_FOUR = 4;

    public ComEnumStates() {
    }

    @Override
    public Object clone() {
        return new ComEnumStates(this);
    }

    public ComEnumStates(IntegerParameter parameter) {
        super(parameter);
    }

    public ComEnumStates(long value) {
        super(value);
    }
}
