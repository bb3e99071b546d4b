/*
 * Integer COM enumeration for fill styles. Its six named values cover 0 through 5 without gaps,
 * with STYLE_PATTERN as 0 and STYLE_NONE as 5.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class FillStyleEnum extends ComEnumeration
{
    public static final int STYLE_SOLID = 2;
    public static final int STYLE_NONE = 5;
    public static final int STYLE_HATCH = 4;
    public static final int STYLE_PATTERN = 0;
    public static final int STYLE_GRADIENT = 3;
    public static final int STYLE_TEXTURE = 1;
    
    public FillStyleEnum(final IntegerParameter value) {
        super(value);
    }
    
    public FillStyleEnum(final long value) {
        super(value);
    }
    
    public FillStyleEnum() {
    }
    
    /**
     * Copies through the IntegerParameter constructor; callers receive Object and must cast.
     */
    @Override
    public Object clone() {
        return new FillStyleEnum(this);
    }
}
