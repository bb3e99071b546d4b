/*
 * Integer COM enumeration whose named values run from 0 to 2, with ALIGN_NONE as 0.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentEnum3 extends ComEnumeration
{
    public static final int ALIGN_TOP = 1;
    public static final int ALIGN_NONE = 0;
    public static final int ALIGN_BOTTOM = 2;
    
    public AlignmentEnum3(final IntegerParameter value) {
        super(value);
    }
    
    public AlignmentEnum3() {
    }
    
    /**
     * Resolves to the IntegerParameter constructor, because the enumeration is itself an
     * IntegerParameter.
     */
    @Override
    public Object clone() {
        return new AlignmentEnum3(this);
    }
    
    public AlignmentEnum3(final long value) {
        super(value);
    }
}
