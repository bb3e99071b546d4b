// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32;

import com.jniwrapper.UInt32;

/**
 * The result code of a COM call. A negative value (high bit set) is a failure.
 */
public class HResult extends UInt32
{
    public static final int S_OK = 0;
    public static final int S_FALSE = 1;
    public static final int E_NOTIMPL = 0x80004001;
    public static final int E_NOINTERFACE = 0x80004002;
    public static final int E_POINTER = 0x80004003;
    public static final int E_FAIL = 0x80004005;
    public static final int E_UNEXPECTED = 0x8000FFFF;
    public static final int REGDB_E_CLASSNOTREG = 0x80040154;
    public static final int CO_E_NOTINITIALIZED = 0x800401F0;

    public HResult()
    {
    }

    public HResult(long value)
    {
        super(value);
    }

    public static boolean succeeded(long hresult)
    {
        return (int) hresult >= 0;
    }

    public static boolean failed(long hresult)
    {
        return (int) hresult < 0;
    }

    public Object clone()
    {
        return new HResult(getValue());
    }
}
