// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A 1-byte signed integer.
 */
public class Int8 extends IntegerParameter
{
    public Int8()
    {
    }

    public Int8(long value)
    {
        super(value);
    }

    public Int8(IntegerParameter that)
    {
        super(that.getValue());
    }

    public int getByteLength()
    {
        return 1;
    }

    public Object clone()
    {
        return new Int8(this);
    }
}
