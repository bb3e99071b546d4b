/*
 * Integer COM enumeration with only two named values, CASE_UPPER as 2 and CASE_LOWER as 3; 0 and 1
 * have no constant.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class CaseEnum extends ComEnumeration
{
    public static final int CASE_UPPER = 2;
    public static final int CASE_LOWER = 3;
    
    public CaseEnum(final IntegerParameter value) {
        super(value);
    }
    
    public CaseEnum() {
    }
    
    @Override
    public Object clone() {
        return new CaseEnum(this);
    }
    
    public CaseEnum(final long value) {
        super(value);
    }
}
