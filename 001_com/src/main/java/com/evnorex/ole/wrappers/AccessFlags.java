/*
 * Wraps a COM enumeration of access flags as a ComEnumeration value, with named int constants and
 * constructors taking a raw long or another IntegerParameter.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class AccessFlags extends ComEnumeration {

    /**
     * The constants each use a distinct bit, so several can be OR-ed and still told apart, e.g.
     * READ_ONLY | SHARE = 1 | 16 = 17.
     */
    public static final int READ_EXECUTE = 4;
    public static final int WRITE_ONLY = 2;
    public static final int EXCLUSIVE = 32;
    public static final int READ_ONLY = 1;
    public static final int DELETE = 8;
    public static final int CREATE = 64;
    public static final int SHARE = 16;

    public AccessFlags() {
    }

    @Override
    public Object clone() {
        return new AccessFlags(this);
    }

    public AccessFlags(IntegerParameter value) {
        super(value);
    }

    public AccessFlags(long value) {
        super(value);
    }
}
