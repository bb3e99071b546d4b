// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A zero-terminated single-byte string, or a buffer of the given size to receive one.
 */
public class AnsiString extends Parameter
{
    private String value = "";
    private int bufferLength = -1;

    public AnsiString()
    {
    }

    public AnsiString(String value)
    {
        setValue(value);
    }

    public AnsiString(int bufferLength)
    {
        this.bufferLength = bufferLength;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value == null ? "" : value;
    }

    public int getByteLength()
    {
        return bufferLength >= 0 ? bufferLength : value.length() + 1;
    }

    public String toString()
    {
        return value;
    }

    public Object clone()
    {
        AnsiString copy = new AnsiString(value);
        copy.bufferLength = bufferLength;
        return copy;
    }

    /**
     * The byte size of the string or buffer.
     */
    public int getLength()
    {
        return getByteLength();
    }
}
