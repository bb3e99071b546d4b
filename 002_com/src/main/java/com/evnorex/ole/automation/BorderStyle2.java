/*
 * Typed COM enumeration with four named values numbered 0 through 3: BOTTOM, MEDIUM, FILL and
 * INSIDE. Values can be wrapped from a long or copied from another integer parameter, and clone
 * copies the current value into a new instance.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderStyle2 extends ComEnumeration {
    public static final int BOTTOM = 0;
    public static final int MEDIUM = 1;
    public static final int FILL = 2;
    public static final int INSIDE = 3;
    
    public BorderStyle2() {
    }
    
    public BorderStyle2(IntegerParameter value) {
        super(value);
    }
    
    public BorderStyle2(long value) {
        super(value);
    }
    
    @Override
    public Object clone() {
        return new BorderStyle2(this);
    }
}
