// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A 4-byte signed integer.
 */
public class Int32 extends IntegerParameter
{
    public Int32()
    {
    }

    public Int32(long value)
    {
        super(value);
    }

    public Int32(IntegerParameter that)
    {
        super(that.getValue());
    }

    public int getByteLength()
    {
        return 4;
    }

    public Object clone()
    {
        return new Int32(this);
    }
}
