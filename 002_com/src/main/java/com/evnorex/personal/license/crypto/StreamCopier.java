/*
 * Holds a shared big-integer constant, a key size of 128 bits and an empty byte array, and copies
 * one stream into another in 1024-byte chunks until read returns -1.
 */
package com.evnorex.personal.license.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

public final class StreamCopier {

    public static final BigInteger modulus = new BigInteger(unnamed.z.l(""));
    public static final int keyBits = 16 * 8;
    public static final byte[] emptyBytes = new byte[] {};

    public static void copy(InputStream is, OutputStream os) throws IOException
    {
        //copy data
        byte[]buffer = new byte[1024];
        int bytesRead;
        while((bytesRead = is.read(buffer)) != -1)
            os.write(buffer, 0, bytesRead);
    }
}
