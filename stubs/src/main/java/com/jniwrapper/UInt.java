// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A 4-byte unsigned integer.
 */
public class UInt extends IntegerParameter
{
    public UInt()
    {
    }

    public UInt(long value)
    {
        super(value);
    }

    public UInt(IntegerParameter that)
    {
        super(that.getValue());
    }

    public int getByteLength()
    {
        return 4;
    }

    public boolean isSigned()
    {
        return false;
    }
    public Object clone()
    {
        return new UInt(this);
    }
}
