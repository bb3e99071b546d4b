/*
 * Typed COM enumeration with two named values, NONE = 0 and SINGLE = 1. Constructors wrap a raw
 * number or copy another integer parameter, and clone builds a new instance from this one.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentMode extends ComEnumeration {
    public static final int NONE = 0;
    public static final int SINGLE = 1;
    
    public AlignmentMode() {
    }
    
    public AlignmentMode(IntegerParameter value) {
        super(value);
    }
    
    public AlignmentMode(long value) {
        super(value);
    }
    
    @Override
    public Object clone() {
        return new AlignmentMode(this);
    }
}
