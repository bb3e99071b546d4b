package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class DownloadState extends ComEnumeration {
    public DownloadState() {
    }

    public DownloadState(long value) {
        super(value);
    }

    public DownloadState(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new DownloadState(this);
    }
}
