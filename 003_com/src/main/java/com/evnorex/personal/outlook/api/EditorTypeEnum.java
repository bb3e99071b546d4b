package com.evnorex.personal.outlook.api;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * Outlook type-library enumeration: a 32-bit value the COM calls read and write.
 */
public class EditorTypeEnum extends ComEnumeration {
    public EditorTypeEnum() {
    }

    public EditorTypeEnum(long value) {
        super(value);
    }

    public EditorTypeEnum(IntegerParameter that) {
        super(that);
    }

    public Object clone() {
        return new EditorTypeEnum(this);
    }
}
