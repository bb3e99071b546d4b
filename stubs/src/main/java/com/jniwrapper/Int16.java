// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A 2-byte signed integer.
 */
public class Int16 extends IntegerParameter
{
    public Int16()
    {
    }

    public Int16(long value)
    {
        super(value);
    }

    public Int16(IntegerParameter that)
    {
        super(that.getValue());
    }

    public int getByteLength()
    {
        return 2;
    }

    public Object clone()
    {
        return new Int16(this);
    }
}
