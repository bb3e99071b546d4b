/*
 * COM enumeration wrapper with two named values, Include = 1 and Manual = 2; 0 has no name here.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ExportRange extends ComEnumeration {

    public ExportRange(long alignment) {
        super(alignment);
    }

    public ExportRange() {
        super();
    }

    public ExportRange(final IntegerParameter alignment) {
        super(alignment);
    }

    @Override
    public Object clone() {
        // Passes this instance to the IntegerParameter constructor, so a new ExportRange object is
        // returned.
        return new ExportRange(this);
    }

    public final static int Include = 1;
    public final static int Manual = 2;
}
