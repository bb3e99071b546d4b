/*
 * Reads an encrypted file that holds two parts split by a delimiter byte sequence, and turns its
 * contents into a LicenseEntry. The constructor resolves the crypto classes by name, creates two
 * ciphers and builds a private key. loadConfig then splits the file: loadKey decrypts the first
 * part with that private key and makes a secret key from its first 16 bytes, and decrypt uses that
 * secret key on the second part. The result is decoded as text and parsed. Every step logs its
 * failure instead of throwing, so callers only see a null result.
 */
package com.evnorex.personal.license.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

import javax.crypto.Cipher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ConfigLoader
{
    /**
     * The private key made by the constructor. It is read only by loadKey and stays null if
     * construction failed.
     */
    private Object keyObject;

    /**
     * loadCipher decrypts the key part and decryptCipher decrypts the data part. secretKey is set
     * by loadKey and must exist before decrypt runs.
     */
    Object loadCipher, decryptCipher, secretKey;
    /**
     * Filled with the first 16 decrypted bytes of the key part. These bytes become the material of
     * secretKey.
     */
    byte[] iv;

    /**
     * The class fields are all resolved by name in the constructor. Any left null after a failure
     * there make later reflective calls throw, and those exceptions are caught and logged.
     */
    Class cryptoClass;
    Class keySpecClass;
    Class cipherClass;
    Class keyInterfaceClass;
    Class keyParamClass;
    Class cipherStreamClass;

    private void loadKey(byte[] bytes)
    {
        InputStream input = null;
        try
        {
            // Looks up the init method with the signature (int, key type) and calls it in decrypt
            // mode with the private key, so reading through the cipher stream yields plaintext.
            Method initCipher = loadCipher.getClass().getMethod(StringDecryptor.decrypt(""), int.class, keyParamClass);
            initCipher.invoke(loadCipher, Cipher.DECRYPT_MODE, keyObject);
            iv = new byte[16];
            input = (InputStream)cipherStreamClass.getConstructor(InputStream.class, cipherClass).newInstance(
                new ByteArrayInputStream(bytes), loadCipher);
            // A single read into the 16-byte array. The rest of the decrypted key part is never
            // read.
            input.read(iv);
            
            Class secretKeySpecClass = Class.forName(StringDecryptor.decrypt(""));
            
            // Creates the secret key from the 16 bytes and an algorithm name. If anything above
            // throws, secretKey keeps its previous value, which is null on the first call.
            secretKey = secretKeySpecClass.getConstructor(byte[].class, String.class).newInstance(iv,
                StringDecryptor.decrypt(""));
        }
        catch (Exception e)
        {
            logger.error(StringDecryptor.decrypt(""), e);
        }
        finally
        {
            // Closes the cipher stream whether or not key setup succeeded. A failure while closing
            // is only logged.
            if (input != null)
            {
                try
                {
                    input.close();
                }
                catch (Exception ignore)
                {
                    logger.error(StringDecryptor.decrypt(""), ignore);
                }
            }
        }
    }

    static final Logger logger = LoggerFactory.getLogger(ConfigLoader.class);

    /**
     * Decrypts a whole buffer with the secret key by streaming it through a cipher stream into
     * memory. It returns null on any failure, including when loadKey left secretKey null.
     */
    private byte[] decrypt(byte[] bytes)
    {
        try
        {
            Method initCipher = cipherClass.getMethod(StringDecryptor.decrypt(""), int.class, keyParamClass);
            initCipher.invoke(decryptCipher, Cipher.DECRYPT_MODE, secretKey);
            InputStream input = (InputStream)cipherStreamClass.getConstructor(InputStream.class, cipherClass).newInstance(
                new ByteArrayInputStream(bytes), decryptCipher);
            
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Reads the cipher stream to its end, so the cipher's final block is included in the
            // output.
            StreamHelper.copy(input, output);
            input.close();
            output.close();
            
            return output.toByteArray();
        }
        catch (Exception e)
        {
            logger.error(StringDecryptor.decrypt(""), e);
        }

        return null;
    }

    /**
     * Returns null for a missing file, for a file without the delimiter, and for any failure while
     * reading, decrypting or parsing.
     */
    public LicenseEntry loadConfig(File file)
    {
        if (!file.exists())
        {
            return null;
        }
        
        FileInputStream stream = null;
        ByteArrayOutputStream arrayStream = null;
        
        try
        {
            stream = new FileInputStream(file);
            arrayStream = new ByteArrayOutputStream();
        
            int bytesRead;
            // The whole file is read into memory in 10240-byte chunks before the delimiter is
            // searched for.
            byte[] byteBuffer = new byte[10240];
            while ((bytesRead = stream.read(byteBuffer)) != -1)
            {
                arrayStream.write(byteBuffer, 0, bytesRead);
            }
            
            byte[] fileBytes = arrayStream.toByteArray();
            byte[] delimiterBytes = StreamHelper.emptyBytes;
            byte[] keyBytes = null;
            byte[] codeBytes = null;
            boolean matched;
            int delimCheckIndex = 0;
            // delimCheckIndex starts at 0 and moves in step with j, so it always equals j. Each
            // offset is compared against the delimiter from its last byte backwards, and the first
            // match splits the file. For a 12-byte file with a 2-byte delimiter at offset 5,
            // keyBytes holds bytes 0 to 4, codeStart is 7, and codeBytes holds bytes 7 to 11.
            // Offsets only go up to length minus delimiter length minus 1, so at least one byte
            // must follow the delimiter.
            delimLoop: for (int j = delimCheckIndex = 0; j < fileBytes.length - delimiterBytes.length; j++)
            {
                matched = true;
                for (int k = delimiterBytes.length - 1; k >= 0; k--)
                {
                    if (delimiterBytes[k] != fileBytes[delimCheckIndex + k])
                    {
                        matched = false;
                        break;
                    }
                }
                
                if (!matched)
                {
                    delimCheckIndex++;
                    continue;
                }
                
                // Extract the key info from the config file.
                keyBytes = new byte[delimCheckIndex];
                for (int i = keyBytes.length - 1; i >= 0; i--)
                {
                    keyBytes[i] = fileBytes[i];
                }
                
                int codeStart = delimCheckIndex + delimiterBytes.length;
                codeBytes = new byte[fileBytes.length - codeStart];
                for (int k = codeBytes.length - 1; k >= 0; k--)
                {
                    codeBytes[k] = fileBytes[codeStart + k];
                }
                
                break delimLoop;
            }
            
            // If no match is found, keyBytes is still null and nothing is decrypted.
            if (keyBytes == null)
            {
                logger.error(StringDecryptor.decrypt(""));
                return null;
            }
            
            // Decrypt the config crypto key.
            loadKey(keyBytes);
            
            // Decrypt config settings.
            byte[] rawBytes = decrypt(codeBytes);

            // If decrypt returned null, this String constructor throws. The catch below logs it
            // and the method returns null. The same catch handles a number-parsing failure thrown
            // by the LicenseEntry constructor.
            return new LicenseEntry(new String(rawBytes, StringDecryptor.decrypt("")));
        }
        catch (Exception e)
        {
            logger.error(StringDecryptor.decrypt(""), e);
        }
        finally
        {
            // Both streams are closed in finally on every path, including the early null returns
            // inside the try.
            try
            {
                if (arrayStream != null)
                {
                    arrayStream.close();
                }
                if (stream != null)
                {
                    stream.close();
                }
            }
            catch (Exception e)
            {
                logger.error(StringDecryptor.decrypt(""), e);
            }
        }
        
        return null;
    }

    /**
     * Each step depends on the one before, so an exception leaves the remaining fields null and is
     * only logged. Later loadConfig calls then fail and return null.
     */
    public ConfigLoader()
    {
        try
        {
            cryptoClass = Class.forName(StringDecryptor.decrypt(""));
            keySpecClass = Class.forName(StringDecryptor.decrypt(""));
            cipherClass = Class.forName(StringDecryptor.decrypt(""));
            keyInterfaceClass = Class.forName(StringDecryptor.decrypt(""));
            keyParamClass = Class.forName(StringDecryptor.decrypt(""));
            cipherStreamClass = Class.forName(StringDecryptor.decrypt(""));
        
            Method getInstance = cipherClass.getMethod(StringDecryptor.decrypt(""), String.class);
            // Both ciphers come from the same static factory method and transformation name, but
            // they are kept as separate objects, each initialised with its own key.
            loadCipher = getInstance.invoke(null, StringDecryptor.decrypt(""));
            decryptCipher = getInstance.invoke(null, StringDecryptor.decrypt(""));

            Method generatePrivate = cryptoClass.getMethod(StringDecryptor.decrypt(""), keyInterfaceClass);
            Class bigNumClass = Class.forName(StringDecryptor.decrypt(""));
            Object bigNumObj = bigNumClass.getConstructor(String.class).newInstance(
                StringDecryptor.decrypt(""));
            // Builds a key spec from KeyData.modulus and the big number parsed above.
            Object rsaKeySpec = Class.forName(StringDecryptor.decrypt("")).getConstructor(
                bigNumClass, bigNumClass).newInstance(
                KeyData.modulus, bigNumObj);
            
            Method getKeyFactory = cryptoClass.getMethod(StringDecryptor.decrypt(""), String.class);
            // Gets a key factory through a static lookup by algorithm name, then creates the
            // private key from the spec.
            keyObject = generatePrivate.invoke(getKeyFactory.invoke(null, StringDecryptor.decrypt("")), rsaKeySpec);
        }
        catch (Exception e)
        {
            logger.error(StringDecryptor.decrypt(""), e);
        }
    }
}
