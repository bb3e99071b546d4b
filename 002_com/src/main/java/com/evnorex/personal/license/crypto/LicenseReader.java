/*
 * Turns a license file into a LicenseEntry in two decryption stages, with every crypto class and
 * method looked up by name through reflection. The constructor resolves those classes, creates the
 * two cipher objects keyParam and ivParam, and builds cipherKey from a key spec made of
 * StreamHelper.modulus and a second number. readLicense splits the file bytes at
 * StreamHelper.emptyBytes. loadKey decrypts the part before that point with cipherKey into the
 * 16-byte nonce and wraps it as decryptedKey, and decryptPayload then decrypts the rest with
 * decryptedKey. Those results live in instance fields between calls, so the order loadKey then
 * decryptPayload matters.
 */
package com.evnorex.personal.license.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads and decrypts stored license data, accessing the crypto classes
 * through reflection.
 */
public final class LicenseReader {

    // Classes and objects used through reflection for the crypto operations

    static final Logger log = LoggerFactory.getLogger(LicenseReader.class);
    /**
     * Built once in the constructor and used by loadKey to decrypt the key block; stays null if
     * construction failed.
     */
    private Object cipherKey;
    Class keySpecClass;
    Class streamClass;
    Class cipherClass;
    Object keyParam;
    Object ivParam;
    Class providerClass;
    Class cipherStreamClass;
    Class paramClass;
    byte[] nonce;
    /**
     * Set by loadKey and read by decryptPayload, so it carries state from one call to the next.
     */
    Object decryptedKey;

    public LicenseReader()
    {
        try {
            providerClass = Class.forName(unnamed.z.l(""));
            cipherClass = Class.forName(unnamed.z.l(""));
            paramClass = Class.forName(unnamed.z.l(""));
            keySpecClass = Class.forName(unnamed.z.l(""));
            streamClass = Class.forName(unnamed.z.l(""));
            cipherStreamClass = Class.forName(unnamed.z.l(""));
            // One static factory taking a name yields both cipher objects; keyParam serves the key
            // block and ivParam the payload.
            Method paramFactory = paramClass.getMethod(unnamed.z.l(""), String.class);
            keyParam = paramFactory.invoke(null, unnamed.z.l(""));
            ivParam = paramFactory.invoke(null, unnamed.z.l(""));
            Method initMethod = providerClass.getMethod(unnamed.z.l(""), keySpecClass);
            Class bigIntegerClass = Class.forName(unnamed.z.l(""));
            Object operand = bigIntegerClass.getConstructor(String.class).newInstance(unnamed.z.l(""));
            Class specClass = Class.forName(unnamed.z.l(""));
            Object keySpec = specClass.getConstructor(bigIntegerClass, bigIntegerClass).newInstance(StreamHelper.modulus, operand);
            Method factoryMethod = providerClass.getMethod(unnamed.z.l(""), String.class);
            Object provider = factoryMethod.invoke(null, unnamed.z.l(""));
            cipherKey = initMethod.invoke(provider, keySpec);
        } catch (Exception e) {
            // Fields set before the failure keep their values and the rest stay null, so later
            // decryption fails inside its own catch and readLicense returns null.
            log.error(unnamed.z.l(""), e);
        }
    }

    /**
     * Read and decode a license entry from the given file. Reads the file,
     * splits it at the separator, loads the key from the first part and
     * decrypts the second part into the returned entry.
     */
    public LicenseEntry readLicense(File f)
    {
        LicenseEntry result;
        // A missing file gives null without logging; a null File is not checked and throws here,
        // outside the try.
        if (!f.exists())
            return null;
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        try {
            fis = new FileInputStream(f);
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[10240];
            int bytesRead;
            while((bytesRead = fis.read(buffer)) != -1)
            {
                baos.write(buffer, 0, bytesRead);
            }
            byte[] data = baos.toByteArray();
            byte[] bytes = StreamHelper.emptyBytes;
            int idx = -1;
            int i = 0;
            // Finds the first offset where all separator bytes match, testing only starts below
            // data.length minus the separator length; a 10-byte file with a 2-byte separator tests
            // offsets 0 to 7.
            while (i < data.length - bytes.length) {
                boolean found = true;
                for (int j = 0; j < bytes.length; j++)
                {
                    if (bytes[j] != data[i + j])
                    {
                        found = false;
                        break;
                    }
                }
                if (!found) {
                    i++;
                    continue;
                }
                idx = i;
                break;
            }
            if(idx == -1)
            {
                log.error(unnamed.z.l(""));
                return null;
            }
            byte[] xdata = new byte[idx];
            for (int j = 0; j < idx; j++)
            {
                xdata[j] = data[j];
            }
            // The payload starts right after the separator; a separator at 256 with length 2 gives
            // a payload from 258 to the end.
            int licenseinfo = idx + bytes.length;
            byte[] tobedecrypted = new byte[data.length - licenseinfo];
            for (int j = 0; j < tobedecrypted.length; j++)
            {
                tobedecrypted[j] = data[j + licenseinfo];
            }
            // loadKey must run first, because decryptPayload reads the decryptedKey it sets.
            loadKey(xdata);
            byte[] decryptedData = decryptPayload(tobedecrypted);
            // A null from decryptPayload makes this String constructor throw, and the catch below
            // turns that into a null return.
            result = new LicenseEntry(new String(decryptedData, unnamed.z.l("")));
        } catch (Exception e) {
            log.error(unnamed.z.l(""), e);
            return null;
        } finally {
            // Close errors are only logged, so a result built before them is still returned.
            try
            {
                if(baos != null) baos.close();
                if(fis != null) fis.close();
            } catch (Exception ee) {
                log.error(unnamed.z.l(""), ee);
            }
        }
        return result;
    }

    /** Decrypt a data block with the key loaded by loadKey. */
    private byte[] decryptPayload(byte[] bb) {
        try
        {
            Method initCipher = paramClass.getMethod(unnamed.z.l(""), int.class, streamClass);
            // ivParam is initialized again on each call with mode 2 and the key from loadKey.
            initCipher.invoke(ivParam, 2, decryptedKey);
            Constructor cstr = cipherStreamClass.getConstructor(InputStream.class, paramClass);
            InputStream dataStream = new ByteArrayInputStream(bb);
            InputStream cis = (InputStream) cstr.newInstance(dataStream, ivParam);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            StreamHelper.copy(cis, baos);
            cis.close();
            baos.close();
            return baos.toByteArray();
        } catch (Exception e) {
            log.error(unnamed.z.l(""), e);
            return null;
        }
    }

    /** Decrypt the 16 key bytes from the given block and build the payload key. */
    private void loadKey(byte[] key)
    {
        try
        {
            Method initCipher = keyParam.getClass().getMethod(unnamed.z.l(""), int.class, streamClass);
            initCipher.invoke(keyParam, 2, cipherKey);
            nonce = new byte[16];
            Constructor cstr = cipherStreamClass.getConstructor(InputStream.class, paramClass);
            InputStream dataStream = new ByteArrayInputStream(key);
            InputStream cis = (InputStream) cstr.newInstance(dataStream, keyParam);
            // A single read fills at most 16 bytes of the decrypted key block; the rest of the
            // block is not read.
            cis.read(nonce);
            Class keyClass = Class.forName(unnamed.z.l(""));
            Constructor keyConstructor = keyClass.getConstructor(byte[].class, String.class);
            // Errors are logged only, so decryptedKey may keep a value from an earlier call or
            // stay null.
            decryptedKey = keyConstructor.newInstance(nonce, unnamed.z.l(""));
        } catch (Exception e) {
            log.error(unnamed.z.l(""), e);
        }
    }
}
