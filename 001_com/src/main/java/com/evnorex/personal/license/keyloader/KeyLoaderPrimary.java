/*
 * Loads a license file, splits it at a marker into a key part and a payload, and decrypts both
 * through classes located by name at runtime. The constructor must run first. It resolves the
 * classes, creates two objects from one static factory, and derives cipherHandle from
 * KeyStreamUtil.keyModulus. readLicenseFile then calls initCipher, which turns the key part into
 * secretKey. It next calls decryptPayload, which uses secretKey to turn the payload into the text
 * of a LicenseEntry. Failures are logged, and readLicenseFile then returns null.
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
 */
public final class KeyLoaderPrimary
{
    static final Logger LOG = LoggerFactory.getLogger(KeyLoaderPrimary.class);


    // Looks up the crypto classes and builds the key that unwraps the file key.
    public KeyLoaderPrimary()
    {
        // A failure here is only logged and leaves the later fields null; later calls then fail
        // inside their own try blocks and are logged as well.
        try {
            cipherClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            keySpecClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            keyClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            ivSpecClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            cipherParamClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            cipherInputStreamClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            Method m = keyClass.getMethod(StringDecryptor.decryptWithCallerKey(""), new Class[] { String.class });
            Object[] args1 = new Object[1];
            args1[0] = StringDecryptor.decryptWithCallerKey("");
            // The same static method on keyClass runs twice with different arguments: the first
            // result becomes cipherObject, used for the key part, and the second becomes
            // decryptor, used for the payload.
            cipherObject = m.invoke(null, args1);
            args1[0] = StringDecryptor.decryptWithCallerKey("");
            decryptor = m.invoke(null, args1);
            m = cipherClass.getMethod(StringDecryptor.decryptWithCallerKey(""),
            new Class[] { ivSpecClass });
            Class secSpecClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            Object secSpec = secSpecClass.getConstructor(new Class[] { String.class }).newInstance(new Object[] { StringDecryptor.decryptWithCallerKey("") });
            Class avClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            // The spec combines KeyStreamUtil.keyModulus with a value built from a fixed string,
            // and it is the only input to cipherHandle.
            Object ivSpec = avClass.getConstructor(new Class[] { secSpecClass, secSpecClass }).newInstance(new Object[] { KeyStreamUtil.keyModulus, secSpec });
            Method gim = cipherClass.getMethod(StringDecryptor.decryptWithCallerKey(""), new Class[] { String.class });
            Object bc = gim.invoke(null, new Object[] { StringDecryptor.decryptWithCallerKey("") });
            // m was reassigned above to a cipherClass method that takes an ivSpecClass argument;
            // calling it on the factory result bc yields cipherHandle.
            cipherHandle = m.invoke(bc, new Object[] { ivSpec });
        }
        catch (Exception e) {
            LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
        }
    }

    // Returns null when the file is missing or can't be decrypted.
    public LicenseEntry readLicenseFile(File rawLicenseFile)
    {
        // A missing file returns null without logging, unlike the other failure paths.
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
            // Reads the whole file into memory; a read may return fewer bytes than the buffer
            // holds, so only numBytesRead bytes are copied each time.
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

            // Finds the first position where all marker bytes match. For example, a 100-byte file
            // with a 4-byte marker at offset 40 yields 40 key bytes and 56 payload bytes (100
            // minus 44).
            for (int i1 = 0; i1  < temp.length - mark.length; ++i1) {
                charFound = true;

                for (int m = 0; m < mark.length; ++m) {
                    if (mark[m] != temp[i1 + m]) {
                        charFound = false;
                        break;
                    }
                }

                if (charFound == false) {
                    continue;  // marker not found here, skip to next.
                }

                // the marker starts at position i1 ...

                // detach the key ...

                keyBytes = new byte[i1];
                for (int k = 0; k < keyBytes.length; ++k) {
                    keyBytes[k] = temp[k];
                }

                // detach the data ...

                int start = i1 + mark.length;
                obtainedLicense = new byte[temp.length - start];
                for (int k = 0; k < obtainedLicense.length; ++k) {
                    obtainedLicense[k] = temp[k + start];
                }

                // Only the first match counts, so any later copy of the marker stays inside the
                // payload.
                break;  // keys and data were both extracted successfully.
            }

            // keyBytes stays null only when no position matched, for example when the file is
            // shorter than the marker.
            if (keyBytes == null) {
                // can't find the marker.
                LOG.error(StringDecryptor.decryptWithCallerKey(""));
                return null;
            }

            // initCipher must run before decryptPayload, because it sets secretKey, which
            // decryptPayload uses to initialise decryptor.
            initCipher(keyBytes);

            byte[] encLicense = decryptPayload(obtainedLicense);

            // If decryptPayload returned null, the String constructor throws a
            // NullPointerException, which the catch below turns into a null result.
            LicenseEntry tempLic = new LicenseEntry(new String(encLicense, StringDecryptor.decryptWithCallerKey("")));
            return tempLic;
        }
        catch (Exception e) {
            LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
            return null;
        }
        finally {
            // This cleanup runs on every path, including the early returns inside the try.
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
        InputStream cis = null;

        try {
            Method m = cipherObject.getClass().getMethod(StringDecryptor.decryptWithCallerKey(""),
                new Class[] { int.class, cipherParamClass });
            // cipherObject is initialised with the integer 2 and cipherHandle before any byte of
            // the key part is read through it.
            m.invoke(cipherObject, new Object[] { Integer.valueOf(2), cipherHandle });

            // Sixteen bytes are read from the decrypted key part, and they become the raw material
            // of secretKey even though the field is named iv.
            final int IV_SIZE = 16;
            iv = new byte[IV_SIZE];

            Constructor cc = cipherInputStreamClass.getConstructor(new Class[] { InputStream.class, keyClass });

            Object cipherInputStream;
            cipherInputStream = cc.newInstance(new Object[] { new ByteArrayInputStream(keyBytes), cipherObject });

            cis = (InputStream)cipherInputStream;
            cis.read(iv);

            Class keySpecClass = Class.forName(StringDecryptor.decryptWithCallerKey(""));
            Constructor sc = keySpecClass.getConstructor(new Class[] { byte[].class, String.class });
            // secretKey is built from those 16 bytes and a second, fixed string argument.
            secretKey = sc.newInstance(new Object[]{
                                    iv, StringDecryptor.decryptWithCallerKey("")
                                });
        }
        catch (Exception e) {
            // On failure, secretKey keeps its earlier value, which is null on first use, so
            // decryptPayload fails in turn.
            LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
        }
        finally {
            if (cis != null) {
                try {
                    cis.close();
                }
                catch (Exception e) {
                    LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
                }
            }
        }
    }

    // Returns the decrypted payload, or null on failure.
    private byte[] decryptPayload(byte[] cipherData)
    {
        byte[] buf = null;

        try {
            // Create the decrypting stream ...
            Method m = keyClass.getMethod(StringDecryptor.decryptWithCallerKey(""),
                new Class[] { int.class, cipherParamClass });
            // decryptor is re-initialised with the current secretKey on each call, so each file is
            // read with the key taken from its own key part.
            m.invoke(decryptor, new Object[] { Integer.valueOf(2), secretKey });

            Constructor cc = cipherInputStreamClass.getConstructor(new Class[] { InputStream.class, keyClass });

            Object cipherInputStream;
            InputStream cis;
            cipherInputStream = cc.newInstance(new Object[] { new ByteArrayInputStream(cipherData), decryptor });
            cis = (InputStream)cipherInputStream;

            ByteArrayOutputStream stringOutput = new ByteArrayOutputStream();
            KeyStreamUtilAlt.copyStream(cis, stringOutput);

            cis.close();
            stringOutput.close();
            // The bytes are taken after close, which is harmless because closing a
            // ByteArrayOutputStream does not discard its contents.
            buf = stringOutput.toByteArray();
        }
        catch (Exception e) {
            LOG.error(StringDecryptor.decryptWithCallerKey(""), e);
        }

        // This is null if any step above threw.
        return buf;
    }

    /**
     * These class handles are resolved once in the constructor and reused by every later call.
     */
    Class cipherClass;
    Class keySpecClass;
    Class keyClass;
    Class ivSpecClass;
    Class cipherParamClass;
    Class cipherInputStreamClass;

    Object cipherObject;
    Object decryptor;                // for the payload.
    byte[] iv;
    Object secretKey;

    /**
     * Set only by the constructor and read by initCipher.
     */
    private Object cipherHandle;
}
