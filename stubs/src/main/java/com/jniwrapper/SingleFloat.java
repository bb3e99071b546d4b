// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A 4-byte floating point value.
 */
public class SingleFloat extends Parameter
{
    private float value;

    public SingleFloat()
    {
    }

    public SingleFloat(float value)
    {
        this.value = value;
    }

    public SingleFloat(SingleFloat that)
    {
        this.value = that.value;
    }

    public float getValue()
    {
        return value;
    }

    public void setValue(float value)
    {
        this.value = value;
    }

    public int getByteLength()
    {
        return 4;
    }

    public String toString()
    {
        return String.valueOf(value);
    }

    public Object clone()
    {
        return new SingleFloat(this);
    }
}
