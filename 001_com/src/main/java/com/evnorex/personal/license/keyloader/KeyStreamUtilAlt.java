package com.evnorex.personal.license.keyloader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

import unnamed.StringDecryptor;

/**
 * Stream copy helper and key constants for the license key loading.
 */
public final class KeyStreamUtilAlt
{
    public static void copyStream(InputStream is, OutputStream os) throws IOException
    {
        byte[] buf = new byte[1024];
        int count;
        while ((count = is.read(buf)) != -1) {
            os.write(buf, 0, count);
        }
    }

    public static final BigInteger keyModulus =
        new BigInteger(StringDecryptor.decryptWithCallerKey(""));
    public static final int keySizeBits = 128;

    // Separates the key part from the payload in a license file.
    public static final byte[] markerBytes = new byte[]{ };
}
