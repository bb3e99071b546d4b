package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Integer COM enumeration for border styles. The named values are 0, 1, 3, 5 and 7, so 2, 4 and 6
 * have no constant.
 */
public final class BorderStyleEnum extends ComEnumeration
{
    public static final int BORDER_NONE = 0;
    public static final int BORDER_DOUBLE = 7;
    public static final int BORDER_DASHED = 5;
    public static final int BORDER_DOTTED = 3;
    public static final int BORDER_SOLID = 1;
    
    public BorderStyleEnum(final IntegerParameter value) {
        super(value);
    }
    
    public BorderStyleEnum() {
    }
    
    /**
     * Copies by passing this enumeration to the IntegerParameter constructor; the return type is
     * Object, so callers must cast.
     */
    @Override
    public Object clone() {
        return new BorderStyleEnum(this);
    }
    
    public BorderStyleEnum(final long value) {
        super(value);
    }
}
