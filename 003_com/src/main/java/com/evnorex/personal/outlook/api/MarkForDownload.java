package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class MarkForDownload extends ComEnumeration {
    public MarkForDownload() {
    }

    public MarkForDownload(long value) {
        super(value);
    }

    public MarkForDownload(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new MarkForDownload(this);
    }
}
