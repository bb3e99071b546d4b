// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Parameter;

/**
 * An automation string.
 */
public class BStr extends Parameter
{
    private String value;

    public BStr()
    {
    }

    public BStr(String value)
    {
        this.value = value;
    }

    public BStr(BStr that)
    {
        this.value = that.value;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public int getByteLength()
    {
        return 4;
    }

    public boolean equals(Object o)
    {
        return o instanceof BStr && (value == null ? ((BStr) o).value == null : value.equals(((BStr) o).value));
    }

    public int hashCode()
    {
        return value == null ? 0 : value.hashCode();
    }

    public String toString()
    {
        return value;
    }

    public Object clone()
    {
        return new BStr(this);
    }
}
