// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A byte array read and written as big-endian integers.
 */
public class ByteArrayBufferBE
{
    private final byte[] buffer;

    public ByteArrayBufferBE(byte[] buffer)
    {
        this.buffer = buffer;
    }

    public byte[] getBuffer()
    {
        return buffer;
    }

    public long readLong(int offset, int length)
    {
        long value = 0;
        for (int i = 0; i < length; i++)
        {
            value = (value << 8) | (buffer[offset + i] & 0xFF);
        }
        return value;
    }

    public void writeLong(int offset, int length, long value)
    {
        for (int i = length - 1; i >= 0; i--)
        {
            buffer[offset + i] = (byte) value;
            value >>>= 8;
        }
    }
}
