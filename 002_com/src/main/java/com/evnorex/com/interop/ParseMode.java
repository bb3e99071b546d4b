/*
 * Typed COM enumeration wrapper with codes 0 to 3. Its MODE_ constant names also appear in
 * ConnectionMode but belong to a different type, so refer to them through the class name, for
 * example ParseMode.MODE_2.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ParseMode extends ComEnumeration
{
    public static final int MODE_2 = 2;
    public static final int MODE_1 = 1;
    public static final int MODE_0 = 0;
    public static final int MODE_3 = 3;

    public ParseMode(IntegerParameter value)
    {
        super(value);
    }
    public ParseMode()
    {
    }
    @Override
    public Object clone()
    {
        return new ParseMode(this);
    }
    public ParseMode(long value)
    {
        super(value);
    }
}
