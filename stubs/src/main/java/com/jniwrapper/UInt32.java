// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A 4-byte unsigned integer.
 */
public class UInt32 extends UInt
{
    public UInt32()
    {
    }

    public UInt32(long value)
    {
        super(value);
    }

    public UInt32(IntegerParameter that)
    {
        super(that);
    }

    public Object clone()
    {
        return new UInt32(this);
    }
}
