/*
 * COM enumeration wrapper with two named values, Single = 1 and Double = 2; 0 has no name here.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class PrintMode2 extends ComEnumeration {

    public PrintMode2(long value) {
        super(value);
    }

    public PrintMode2() {
        super();
    }

    public PrintMode2(final IntegerParameter value) {
        super(value);
    }

    @Override
    public Object clone() {
        // Passes this instance to the IntegerParameter constructor, so a new PrintMode2 object is
        // returned.
        return new PrintMode2(this);
    }

    public static final int Single = 1;
    public static final int Double = 2;
}
