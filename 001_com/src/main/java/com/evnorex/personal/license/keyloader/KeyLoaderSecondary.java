/*
 * Reads a license file that holds a key part, a marker and an encrypted payload, and returns the
 * decrypted payload as a LicenseEntry. It uses classes found by name at runtime. The constructor
 * prepares cipherObject, decryptor and cipherHandle, with cipherHandle derived from
 * KeyStreamUtilAlt.keyModulus. readLicenseFile splits the file at KeyStreamUtilAlt.markerBytes,
 * and initCipher decrypts the key part into secretKey. decryptPayload then applies secretKey to
 * the payload, so the three must run in that order. Errors are logged and end in a null result.
 */
package com.evnorex.personal.license.keyloader;

import com.evnorex.personal.license.crypto.LicenseEntry;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Reads a license file and decrypts it; all crypto classes are reached via
 * reflection.
 *
 * USAGE:
 *     KeyLoaderSecondary kl = new KeyLoaderSecondary();
 *     LicenseEntry tempLic = kl.readLicenseFile(keyFile);
 */
public final class KeyLoaderSecondary
{
    static final Logger LOG = LoggerFactory.getLogger(KeyLoaderSecondary.class);

    // Looks up the crypto classes and builds the key that unwraps the file key.
    public KeyLoaderSecondary()
    {
        // If any lookup or call here throws, the fields set after it stay null, and
        // readLicenseFile later logs a failure and returns null.
        try {
            cipherFactoryClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            ivSpecClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            keyClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            keyParamClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            cipherParamClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            cipherInputStreamClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            Method m = keyClass.getMethod(StringDecryptor.decryptWithCallerKey(""), new Class[]{ String.class });
            cipherObject = m.invoke(null, new Object[]{ StringDecryptor.decryptWithCallerKey("") });
            // One static keyClass method is invoked with two different fixed strings: the first
            // result decrypts the key part, and the second decrypts the payload.
            decryptor = m.invoke(null, new Object[]{ StringDecryptor.decryptWithCallerKey("") });
            m = cipherFactoryClass.getMethod(StringDecryptor.decryptWithCallerKey(""),
                new Class[] { keyParamClass });
            Class secSpecClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            Object secSpec = secSpecClass
                .getConstructor(new Class[]
                                { String.class })
                .newInstance(new Object[]
                                { StringDecryptor.decryptWithCallerKey("") });

            Class avClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            // Unlike KeyLoaderPrimary, this spec draws on KeyStreamUtilAlt.keyModulus, so both
            // loaders share a structure but use their own constants.
            Object ivSpec = avClass.getConstructor(new Class[]{ secSpecClass, secSpecClass }).newInstance(new Object[] { KeyStreamUtilAlt.keyModulus, secSpec });
            Method gim = cipherFactoryClass.getMethod(StringDecryptor.decryptWithCallerKey(""), new Class[] { String.class });
            Object bc = gim.invoke(null, new Object[] { StringDecryptor.decryptWithCallerKey("") });
            // m here is the cipherFactoryClass method taking keyParamClass, invoked on the
            // instance bc returned by the static lookup above.
            cipherHandle = m.invoke(bc, new Object[] { ivSpec });
        }
        catch (Exception e) {
            LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
        }
    }

    // Returns null when the file is missing or can't be decrypted.
    public LicenseEntry readLicenseFile(File rawLicenseFile)
    {
        // No exception and no log entry occur for a missing file; the caller only sees null.
        if (rawLicenseFile.exists() == false) {
            return null;
        }

        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;

        try {
            fis = new FileInputStream(rawLicenseFile);
            baos = new ByteArrayOutputStream();

            byte[] temp = new byte[10 * 1024];  // 10 KB.

            int numBytesRead;
            // Loops until end of file, appending exactly the bytes each read returned.
            while ((numBytesRead = fis.read(temp)) != -1) {
                baos.write(temp, 0, numBytesRead);
            }

            temp = baos.toByteArray();

            // Split the data at the marker: key part before it, payload after it.
            // ---------------------------------------------------------------------

            byte[] mark = KeyStreamUtilAlt.markerBytes;

            byte[] keyBytes = null;
            byte[] obtainedLicense = null;

            boolean charFound = true;

            // Each start position is tested byte by byte, and the inner loop breaks at the first
            // mismatch. For example, with a 3-byte marker found at offset 20 of a 50-byte file,
            // keyBytes gets bytes 0 to 19 and the payload gets the 27 bytes from offset 23.
            for (int i = 0; i  < temp.length - mark.length; ++i) {
                charFound = true;

                for (int k = 0; k < mark.length; ++k) {
                    if (mark[k] != temp[i + k]) {
                        charFound = false;
                        break;
                    }
                }

                if (charFound == false) continue;
                    // marker not found here, skip to next.

                // the marker starts at position i ...

                // detach the key ...

                keyBytes = new byte[i];
                for (int k = 0; k < keyBytes.length; ++k) {
                    keyBytes[k] = temp[k];
                }

                // detach the data ...

                int start = i + mark.length;
                obtainedLicense = new byte[temp.length - start];
                for (int k = 0; k < obtainedLicense.length; ++k) {
                    obtainedLicense[k] = temp[k + start];
                }

                // The scan stops at the first match, so a marker sequence inside the payload does
                // not split it again.
                break;  // keys and data were both extracted successfully.
            }

            // A null keyBytes means the scan never matched, which is logged before returning null.
            if (keyBytes == null) {
                // can't find the marker.
                LOG.error(StringDecryptor.decryptWithCallerKey(""));
                return null;
            }

            // secretKey must be set by initCipher before decryptPayload reads it.
            initCipher(keyBytes);
            byte[] encLicense = decryptPayload(obtainedLicense);
            // A null payload from decryptPayload makes this constructor throw, and the catch block
            // returns null.
            LicenseEntry tempLic = new LicenseEntry(new String(encLicense, StringDecryptor.decryptWithCallerKey("")));
            return tempLic;
        }
        catch (Exception e) {
            LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
            return null;
        }
        finally {
            try {
                if (baos != null) baos.close();
                if (fis != null) fis.close();
            }
            catch (Exception e) {
                LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
            }
        }
    }

    // Decrypts the key part and builds the secret key for the payload from it.
    private void initCipher(byte[] keyBytes)
    {
        InputStream cipherInputStream;

        try {
            Method m = cipherObject.getClass().getMethod(StringDecryptor.decryptWithCallerKey(""),
                new Class[] {
                    int.class,
                    cipherParamClass
                });
            // The key-part object is initialised with the integer 2 and cipherHandle on each call,
            // before the key part is read.
            m.invoke(cipherObject, new Object[] { Integer.valueOf(2), cipherHandle });
            final int IV_SIZE = 16;
            iv = new byte[IV_SIZE];
            Constructor cc = cipherInputStreamClass.getConstructor(new Class[]
                                 { InputStream.class, keyClass });
            cipherInputStream = (InputStream)cc.newInstance(new Object[]
                                 { new ByteArrayInputStream(keyBytes), cipherObject });
            // Exactly the first 16 decrypted bytes of the key part fill iv; any bytes after them
            // are not read.
            cipherInputStream.read(iv);
            Class ss = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            Constructor sc = ss.getConstructor(new Class[] { byte[].class, String.class });
            // The key object is built from iv and a fixed second string, and it replaces secretKey
            // for this file.
            secretKey = sc.newInstance(new Object[] { iv, StringDecryptor.decryptWithCallerKey("") });
        }
        catch (Exception e) {
            // After a failure, secretKey keeps its previous value, so the payload step can run
            // with a key from an earlier call or with null.
            LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
        }
    }

    // Returns the decrypted payload, or null on failure.
    private byte[] decryptPayload(byte[] cipherData)
    {
        byte[] buf = null;

        try {
            // Create the decrypting stream ...
            // ---------------------------------

            Method m = keyClass.getMethod(StringDecryptor.decryptWithCallerKey(""),
                new Class[] {
                    int.class,
                    cipherParamClass
                });
            // decryptor is re-initialised with the integer 2 and the freshly built secretKey
            // before the payload is streamed through it.
            m.invoke(decryptor, new Object[] { Integer.valueOf(2), secretKey });

            Constructor cc = cipherInputStreamClass.getConstructor(new Class[] { InputStream.class, keyClass });
            InputStream cis = (InputStream)cc.newInstance(new Object[] { new ByteArrayInputStream(cipherData), decryptor });

            ByteArrayOutputStream stringOutput = new ByteArrayOutputStream();
            // Copies the full decrypted stream; decryption happens while it is being read.
            KeyStreamUtilAlt.copyStream(cis, stringOutput);

            cis.close();
            stringOutput.close();
            // The array is taken after close, because closing a ByteArrayOutputStream keeps its
            // contents.
            buf = stringOutput.toByteArray();
        }
        catch (Exception e) {
            LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
        }

        // Returns null when any step above threw, which readLicenseFile turns into a null result
        // through its own catch.
        return buf;
    }

    /**
     * These class handles are set once by the constructor and used by both private helpers.
     */
    Class cipherFactoryClass;
    Class ivSpecClass;
    Class keyClass;
    Class keyParamClass;
    Class cipherParamClass;
    Class cipherInputStreamClass;

    /**
     * cipherObject handles the key part and decryptor handles the payload; both come from the same
     * keyClass method.
     */
    Object cipherObject;
    Object decryptor;                // for the payload.
    /**
     * Holds the 16 bytes from the most recent initCipher call.
     */
    byte[] iv;
    Object secretKey;

    private Object cipherHandle;
}
