/*
 * Wraps a color code as a COM enumeration value. The nine constants cover 1 through 9, each once,
 * and none is 0. The number word in a name is not its value (COLOR_TWO is 4), so pass the constant
 * itself.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumColor extends ComEnumeration {

    public static final int COLOR_ONE = 1;
    public static final int COLOR_TWO = 4;
    public static final int COLOR_THREE = 6;
    public static final int COLOR_FOUR = 5;
    public static final int COLOR_FIVE = 3;
    public static final int COLOR_SIX = 2;
    public static final int COLOR_SEVEN = 9;
    public static final int COLOR_EIGHT = 7;
    public static final int COLOR_NINE = 8;

    public ComEnumColor(IntegerParameter value) {
        super(value);
    }

    public ComEnumColor() {
    }

    @Override
    public Object clone() {
        return new ComEnumColor(this);
    }

    public ComEnumColor(long value) {
        super(value);
    }
}
