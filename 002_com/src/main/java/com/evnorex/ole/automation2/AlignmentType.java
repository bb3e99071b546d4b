/*
 * COM enumeration wrapper that holds one integer value and names three of them; for example, new
 * AlignmentType(AlignmentType.Center) holds 8.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AlignmentType extends ComEnumeration {

    public AlignmentType(final IntegerParameter integerParameter) {
        super(integerParameter);
    }

    public AlignmentType(long value) {
        super(value);
    }

    public AlignmentType() {
        super();
    }

    @Override
    public Object clone() {
        return new AlignmentType(this);
    }

    public static final int Center = 8;
    public static final int Left = 9;
    public static final int Justify = 10;
}
