// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.IUnknown;

/**
 * An automation value of any kind: holds the Java value and its variant type.
 */
public class Variant extends Parameter
{
    public static final int VT_EMPTY = 0;
    public static final int VT_NULL = 1;
    public static final int VT_I4 = 3;
    public static final int VT_R8 = 5;
    public static final int VT_DATE = 7;
    public static final int VT_BSTR = 8;
    public static final int VT_DISPATCH = 9;
    public static final int VT_ERROR = 10;
    public static final int VT_BOOL = 11;
    public static final int VT_UNKNOWN = 13;
    public static final int VT_I8 = 20;

    private int vt = VT_EMPTY;
    private Object value;

    public Variant()
    {
    }

    public Variant(int value)
    {
        setValue(value);
    }

    public Variant(long value)
    {
        setValue(value);
    }

    public Variant(double value)
    {
        setValue(value);
    }

    public Variant(boolean value)
    {
        setValue(value);
    }

    public Variant(String value)
    {
        setValue(value);
    }

    public Variant(java.util.Date value)
    {
        setValue(value);
    }

    public Variant(IDispatch value)
    {
        set(VT_DISPATCH, value);
    }

    public Variant(IUnknown value)
    {
        set(VT_UNKNOWN, value);
    }

    public Variant(Variant that)
    {
        set(that.vt, that.value);
    }

    private void set(int vt, Object value)
    {
        this.vt = vt;
        this.value = value;
    }

    public void setValue(int value)
    {
        set(VT_I4, Integer.valueOf(value));
    }

    public void setValue(long value)
    {
        set(VT_I8, Long.valueOf(value));
    }

    public void setValue(double value)
    {
        set(VT_R8, Double.valueOf(value));
    }

    public void setValue(boolean value)
    {
        set(VT_BOOL, Boolean.valueOf(value));
    }

    public void setValue(String value)
    {
        set(value == null ? VT_NULL : VT_BSTR, value);
    }

    public void setValue(java.util.Date value)
    {
        set(value == null ? VT_NULL : VT_DATE, value);
    }

    /**
     * The held value: Integer, Long, Double, Boolean, String, java.util.Date, a COM wrapper, or null.
     */
    public Object getValue()
    {
        return value;
    }

    public int getVt()
    {
        return vt;
    }

    public boolean isEmpty()
    {
        return vt == VT_EMPTY;
    }

    public int getByteLength()
    {
        return 16;
    }

    public String toString()
    {
        return String.valueOf(value);
    }

    public Object clone()
    {
        return new Variant(this);
    }
}
