package com.evnorex.personal.license.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

public final class StreamHelper {

    public static final BigInteger modulus = new BigInteger(unnamed.z.l(""));
    public static final int keyBits = 16 * 8;
    public static final byte[] emptyBytes = new byte[] {};

    /**
     * Copies all bytes from the input stream to the output stream using a
     * 1024-byte buffer.
     */
    public static void copy(InputStream is, OutputStream os) throws IOException
    {
        //copy data
        byte[]buffer = new byte[1024];
        int bytesRead;
        while((bytesRead = is.read(buffer)) != -1)
            os.write(buffer, 0, bytesRead);
    }
}
