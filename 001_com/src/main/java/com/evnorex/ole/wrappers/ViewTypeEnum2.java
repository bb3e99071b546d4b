/*
 * Typed automation enumeration holding one view code: normal 0, outline 1, print 2 and web 3.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewTypeEnum2 extends ComEnumeration {
    public ViewTypeEnum2() {
    }

    public ViewTypeEnum2(IntegerParameter parameter) {
        super(parameter);
    }

    /**
     * For example, new ViewTypeEnum2(VIEW_PRINT) widens the int 2 to long and holds 2.
     */
    public ViewTypeEnum2(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ViewTypeEnum2(this);
    }

    public static final int VIEW_OUTLINE = 1;
    public static final int VIEW_WEB = 3;
    public static final int VIEW_NORMAL = 0;
    public static final int VIEW_PRINT = 2;
}
