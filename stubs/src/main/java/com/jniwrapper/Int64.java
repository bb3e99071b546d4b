// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A 8-byte signed integer.
 */
public class Int64 extends IntegerParameter
{
    public Int64()
    {
    }

    public Int64(long value)
    {
        super(value);
    }

    public Int64(IntegerParameter that)
    {
        super(that.getValue());
    }

    public int getByteLength()
    {
        return 8;
    }

    public Object clone()
    {
        return new Int64(this);
    }
}
