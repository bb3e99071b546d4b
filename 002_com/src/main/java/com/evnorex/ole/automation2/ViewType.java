/*
 * COM enumeration wrapper with four named values from Bottom = 0 to Middle = 3, for example new
 * ViewType(ViewType.Inside) holds 2.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewType extends ComEnumeration {

    public ViewType(final IntegerParameter longAlign) {
        super(longAlign);
    }

    public ViewType(long longAlign) {
        super(longAlign);
    }

    public ViewType() {
        super();
    }

    @Override
    public Object clone() {
        // Passes this instance to the IntegerParameter constructor, so a new ViewType object is
        // returned.
        return new ViewType(this);
    }

    public static final int Bottom = 0;
    public static final int Floating = 1;
    public static final int Inside = 2;
    public static final int Middle = 3;
}
