// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A 4-byte signed integer.
 */
public class Int extends IntegerParameter
{
    public Int()
    {
    }

    public Int(long value)
    {
        super(value);
    }

    public Int(IntegerParameter that)
    {
        super(that.getValue());
    }

    public int getByteLength()
    {
        return 4;
    }

    public Object clone()
    {
        return new Int(this);
    }
}
