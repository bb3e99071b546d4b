/*
 * Typed COM enumeration wrapper whose fifteen constants cover every code from 0 to 14 without
 * gaps.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class CursorType extends ComEnumeration
{
    public static final int CURSOR_4 = 4;
    public static final int CURSOR_6 = 6;
    public static final int CURSOR_1 = 1;
    public static final int CURSOR_3 = 3;
    public static final int CURSOR_0 = 0;
    public static final int CURSOR_10 = 10;
    public static final int CURSOR_13 = 13;
    public static final int CURSOR_2 = 2;
    public static final int CURSOR_11 = 11;
    public static final int CURSOR_9 = 9;
    public static final int CURSOR_8 = 8;
    public static final int CURSOR_7 = 7;
    public static final int CURSOR_12 = 12;
    public static final int CURSOR_5 = 5;
    public static final int CURSOR_14 = 14;

    public CursorType(IntegerParameter value)
    {
        super(value);
    }
    public CursorType()
    {
    }
    /**
     * clone passes this object to the IntegerParameter constructor, so the copy is again a
     * CursorType and casting the Object result to CursorType works.
     */
    @Override
    public Object clone()
    {
        return new CursorType(this);
    }
    /**
     * Nothing in this class checks the value against the constants, so new CursorType(15) builds
     * here just as new CursorType(CURSOR_14) does.
     */
    public CursorType(long value)
    {
        super(value);
    }
}
