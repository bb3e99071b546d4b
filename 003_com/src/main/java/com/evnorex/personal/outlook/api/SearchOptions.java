package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class SearchOptions extends ComEnumeration {
    public SearchOptions() {
    }

    public SearchOptions(long value) {
        super(value);
    }

    public SearchOptions(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new SearchOptions(this);
    }
}
