/*
 * COM enumeration wrapper with two named values, Initial = 0 and Merged = 2; 1 has no name here.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveFormat2 extends ComEnumeration {

    public SaveFormat2(final IntegerParameter value) {
        super(value);
    }

    public SaveFormat2(long value) {
        super(value);
    }

    public SaveFormat2() {
        super();
    }

    @Override
    public Object clone() {
        // Passes this instance to the IntegerParameter constructor, so a new SaveFormat2 object is
        // returned.
        return new SaveFormat2(this);
    }

    public static final int Initial = 0;
    public static final int Merged = 2;
}
