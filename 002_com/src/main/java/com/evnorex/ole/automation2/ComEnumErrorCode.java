/*
 * Wraps an error code as a COM enumeration value. The 31 constants cover 0 through 30 and use each
 * value exactly once, but the letter suffixes are not in value order. An instance is built from a
 * long, from an IntegerParameter or with the no-argument constructor, and clone copies the value.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumErrorCode extends ComEnumeration {

    public static final int WD_ERROR_A = 3;
    public static final int WD_ERROR_B = 16;
    public static final int WD_ERROR_C = 24;
    public static final int WD_ERROR_D = 20;
    public static final int WD_ERROR_E = 18;
    public static final int WD_ERROR_F = 22;
    public static final int WD_ERROR_G = 19;
    public static final int WD_ERROR_H = 11;
    public static final int WD_ERROR_I = 14;
    public static final int WD_ERROR_J = 26;
    public static final int WD_ERROR_K = 6;
    public static final int WD_ERROR_L = 9;
    public static final int WD_ERROR_M = 15;
    public static final int WD_ERROR_N = 25;
    public static final int WD_ERROR_O = 7;
    public static final int WD_ERROR_P = 27;
    /**
     * The zero code is WD_ERROR_Q, not WD_ERROR_A, which is 3.
     */
    public static final int WD_ERROR_Q = 0;
    public static final int WD_ERROR_R = 17;
    /**
     * 30 is the largest code; no constant uses a higher value.
     */
    public static final int WD_ERROR_S = 30;
    public static final int WD_ERROR_T = 13;
    public static final int WD_ERROR_U = 23;
    public static final int WD_ERROR_V = 5;
    public static final int WD_ERROR_W = 2;
    public static final int WD_ERROR_X = 4;
    public static final int WD_ERROR_Y = 28;
    public static final int WD_ERROR_Z = 1;
    public static final int WD_ERROR_AA = 8;
    public static final int WD_ERROR_AB = 21;
    public static final int WD_ERROR_AC = 12;
    public static final int WD_ERROR_AD = 10;
    public static final int WD_ERROR_AE = 29;

    public ComEnumErrorCode(IntegerParameter value) {
        super(value);
    }

    public ComEnumErrorCode(long value) {
        super(value);
    }

    public ComEnumErrorCode() {
    }

    @Override
    public Object clone() {
        // No constructor takes this type, so the call binds to the IntegerParameter constructor,
        // which this class satisfies through ComEnumeration.
        return new ComEnumErrorCode(this);
    }
}
