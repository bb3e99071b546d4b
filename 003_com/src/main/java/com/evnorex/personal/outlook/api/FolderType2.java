package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class FolderType2 extends ComEnumeration {
    public FolderType2() {
    }

    public FolderType2(long value) {
        super(value);
    }

    public FolderType2(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new FolderType2(this);
    }
}
