package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class AttachmentType extends ComEnumeration {
    public AttachmentType() {
    }

    public AttachmentType(long value) {
        super(value);
    }

    public AttachmentType(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new AttachmentType(this);
    }
}
