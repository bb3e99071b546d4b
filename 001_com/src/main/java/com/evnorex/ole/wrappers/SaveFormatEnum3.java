/*
 * Typed automation enumeration with two named codes, FORMAT_DEFAULT 0 and FORMAT_ALT 1; clone
 * builds the copy through the IntegerParameter constructor.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class SaveFormatEnum3 extends ComEnumeration {
    public SaveFormatEnum3() {
    }

    public SaveFormatEnum3(IntegerParameter parameter) {
        super(parameter);
    }

    /**
     * new SaveFormatEnum3(FORMAT_ALT) widens 1 to long.
     */
    public SaveFormatEnum3(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new SaveFormatEnum3(this);
    }

    public static final int FORMAT_DEFAULT = 0;
    public static final int FORMAT_ALT = 1;
}
