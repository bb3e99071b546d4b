// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.automation.types;

import com.jniwrapper.Int16;

/**
 * An automation boolean: -1 for true, 0 for false.
 */
public class VariantBool extends Int16
{
    public static final int TRUE = -1;
    public static final int FALSE = 0;

    public VariantBool()
    {
    }

    public VariantBool(boolean value)
    {
        setBooleanValue(value);
    }

    public VariantBool(long value)
    {
        super(value);
    }

    public VariantBool(VariantBool that)
    {
        super(that.getValue());
    }

    public boolean getBooleanValue()
    {
        return getValue() != FALSE;
    }

    public void setBooleanValue(boolean value)
    {
        setValue(value ? TRUE : FALSE);
    }

    public String toString()
    {
        return String.valueOf(getBooleanValue());
    }

    public Object clone()
    {
        return new VariantBool(this);
    }
}
