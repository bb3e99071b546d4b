// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * An integer value of a fixed byte size.
 */
public abstract class IntegerParameter extends Parameter
{
    private long value;

    protected IntegerParameter()
    {
    }

    protected IntegerParameter(long value)
    {
        setValue(value);
    }

    public long getValue()
    {
        return value;
    }

    public void setValue(long value)
    {
        int bits = getByteLength() * 8;
        if (bits < 64)
        {
            long mask = (1L << bits) - 1;
            value &= mask;
            if (isSigned() && (value & (1L << (bits - 1))) != 0)
            {
                value |= ~mask;
            }
        }
        this.value = value;
    }

    public boolean isSigned()
    {
        return true;
    }

    public boolean equals(Object o)
    {
        return o instanceof IntegerParameter && ((IntegerParameter) o).getValue() == value;
    }

    public int hashCode()
    {
        return (int) (value ^ (value >>> 32));
    }

    public String toString()
    {
        return String.valueOf(value);
    }
}
