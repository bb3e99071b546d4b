/*
 * Typed automation enumeration holding one export format code; its eleven constants use each value
 * from 0 to 10 exactly once, but not in letter order: FORMAT_J is 5, so FORMAT_F to FORMAT_I take
 * 6 to 9.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ExportFormatEnum extends ComEnumeration {
    public ExportFormatEnum() {
    }

    public ExportFormatEnum(IntegerParameter parameter) {
        super(parameter);
    }

    /**
     * A long is accepted, so an int constant such as FORMAT_K widens to 10 here.
     */
    public ExportFormatEnum(long value) {
        super(value);
    }

    @Override
    public Object clone() {
        return new ExportFormatEnum(this);
    }

    public static final int FORMAT_I = 9;
    public static final int FORMAT_D = 3;
    public static final int FORMAT_J = 5;
    public static final int FORMAT_C = 2;
    public static final int FORMAT_A = 0;
    public static final int FORMAT_G = 7;
    public static final int FORMAT_B = 1;
    public static final int FORMAT_E = 4;
    public static final int FORMAT_F = 6;
    public static final int FORMAT_H = 8;
    public static final int FORMAT_K = 10;
}
