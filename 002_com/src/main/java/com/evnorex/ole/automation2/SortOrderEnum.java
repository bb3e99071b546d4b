/*
 * Integer COM enumeration whose constants, despite the ALIGN_ names, cover values 0 to 2, with
 * ALIGN_CENTER as 1.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SortOrderEnum extends ComEnumeration
{
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_CENTER = 1;
    
    public SortOrderEnum(final IntegerParameter value) {
        super(value);
    }
    
    /**
     * Copies through the IntegerParameter constructor and returns Object, so callers must cast.
     */
    @Override
    public Object clone() {
        return new SortOrderEnum(this);
    }
    
    public SortOrderEnum(final long value) {
        super(value);
    }
    
    public SortOrderEnum() {
    }
}
