package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class StorageIdentifierType extends ComEnumeration {
    public StorageIdentifierType() {
    }

    public StorageIdentifierType(long value) {
        super(value);
    }

    public StorageIdentifierType(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new StorageIdentifierType(this);
    }
}
