/*
 * Integer COM enumeration of twelve colours. The constants cover every value from 0 (COLOR_BLACK)
 * to 11 (COLOR_MAROON) without gaps, although they are declared out of numeric order.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ColorEnum2 extends ComEnumeration
{
    public static final int COLOR_MAGENTA = 6;
    public static final int COLOR_SILVER = 9;
    public static final int COLOR_MAROON = 11;
    public static final int COLOR_PURPLE = 5;
    public static final int COLOR_BLUE = 2;
    public static final int COLOR_GREEN = 7;
    public static final int COLOR_WHITE = 10;
    public static final int COLOR_BLACK = 0;
    public static final int COLOR_GRAY = 8;
    public static final int COLOR_RED = 1;
    public static final int COLOR_YELLOW = 4;
    public static final int COLOR_CYAN = 3;
    
    public ColorEnum2(final IntegerParameter value) {
        super(value);
    }
    
    public ColorEnum2(final long value) {
        super(value);
    }
    
    public ColorEnum2() {
    }
    
    /**
     * Returns a copy built through the IntegerParameter constructor; callers receive Object and
     * must cast to ColorEnum2.
     */
    @Override
    public Object clone() {
        return new ColorEnum2(this);
    }
}
