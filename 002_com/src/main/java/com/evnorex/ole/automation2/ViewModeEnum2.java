/*
 * Integer COM enumeration for view modes. Its six constants cover every value from 0 (VIEW_NONE)
 * to 5 (VIEW_READING) without gaps.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModeEnum2 extends ComEnumeration
{
    public static final int VIEW_PRINT = 2;
    public static final int VIEW_NORMAL = 1;
    public static final int VIEW_NONE = 0;
    public static final int VIEW_OUTLINE = 4;
    public static final int VIEW_WEB = 3;
    public static final int VIEW_READING = 5;
    
    public ViewModeEnum2() {
    }
    
    public ViewModeEnum2(final long value) {
        super(value);
    }
    
    /**
     * Copies through the IntegerParameter constructor; callers receive Object and must cast.
     */
    @Override
    public Object clone() {
        return new ViewModeEnum2(this);
    }
    
    public ViewModeEnum2(final IntegerParameter value) {
        super(value);
    }
}
