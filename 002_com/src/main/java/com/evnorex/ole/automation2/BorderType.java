/*
 * COM enumeration wrapper with one named value, Solid = 1, that can be built from a long, an
 * IntegerParameter or nothing.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class BorderType extends ComEnumeration {

    public BorderType(final IntegerParameter value) {
        super(value);
    }

    public BorderType(long value) {
        super(value);
    }

    public BorderType() {
        super();
    }

    @Override
    public Object clone() {
        // Passes this instance to the IntegerParameter constructor, so a new BorderType object is
        // returned.
        return new BorderType(this);
    }

    public static final int Solid = 1;
}
