/*
 * Integer COM enumeration type with three named values, 0, 1 and 2, whose constructors all pass
 * straight through to ComEnumeration.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumerationValues extends ComEnumeration {
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ONE = 1;

    public ComEnumerationValues(IntegerParameter target) {
        super(target);
    }

    public ComEnumerationValues(long value) {
        super(value);
    }

    public ComEnumerationValues() {
    }

    public Object clone() {
        // this matches only the IntegerParameter constructor, so the copy is built through it.
        return new ComEnumerationValues(this);
    }
}
