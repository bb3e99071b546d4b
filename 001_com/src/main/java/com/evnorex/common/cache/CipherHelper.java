/*
 * Encrypts and decrypts strings with a key built from a password, loading each class it needs by
 * name and calling it only through reflection. The constructor fills the static class fields
 * through initClasses and builds a key from the password, salt and iteration count. It then
 * prepares two objects from the class in cipherClass: digest, used by encode2, and cipher, used by
 * decode. encode2 turns text into bytes, runs them through digest and returns MIME Base64, and
 * decode reverses those steps. Every failure is logged and swallowed, so callers get null or a
 * half-built helper instead of an exception.
 */
package com.evnorex.common.cache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Base64;

import unnamed.StringDecryptor;

public final class CipherHelper {

    /**
     * Reassigned by initClasses on every construction and shared by all instances. A class that
     * fails to load keeps its previous value, which is null on first use, and the constructor's
     * first reflective call on it then fails inside its try.
     */
    private static Class secretKeyFactoryClass;
    private static Class pbeKeySpecClass;
    private static Class algorithmParamSpecClass;
    private static Class keySpecClass;

    /**
     * The constructor passes the same salt and iteration count to both the key spec and the
     * parameter spec.
     */
    private byte[] salt = new byte[0];

    private int iterationCount = 19;

    final static Logger log = LoggerFactory.getLogger(CipherHelper.class);
    /**
     * Both stay null if the constructor fails, so every later decode or encode2 call throws inside
     * its try and returns null.
     */
    private Object digest;
    private Object cipher;
    private static Class cipherClass;

    public CipherHelper(String password) {
        initClasses();
        try {
            Object keySpec = pbeKeySpecClass.getConstructor(new Class[] { char[].class, byte[].class, Integer.TYPE }).newInstance(new Object[] { password.toCharArray(), salt, iterationCount });
            Object factory = secretKeyFactoryClass.getMethod(StringDecryptor.decryptXorString(""), new Class[] { String.class }).invoke(null, new Object[] { StringDecryptor.decryptXorString("") });
            Object key = secretKeyFactoryClass.getMethod(StringDecryptor.decryptXorString(""), new Class[] { keySpecClass }).invoke(factory, new Object[] { keySpec });
            this.digest = cipherClass.getMethod(StringDecryptor.decryptXorString(""), new Class[] { String.class }).invoke(null, new Object[] { Class.forName(StringDecryptor.decryptXorString("")).getMethod(StringDecryptor.decryptXorString("")).invoke(key) });
            this.cipher = cipherClass.getMethod(StringDecryptor.decryptXorString(""), new Class[] { String.class }).invoke(null, new Object[] { Class.forName(StringDecryptor.decryptXorString("")).getMethod(StringDecryptor.decryptXorString("")).invoke(key) });
            Object paramSpec = Class.forName(StringDecryptor.decryptXorString("")).getConstructor(new Class[] { byte[].class, Integer.TYPE }).newInstance(new Object[] { salt, iterationCount });
            cipherClass.getMethod(StringDecryptor.decryptXorString(""), new Class[] { Integer.TYPE, Class.forName(StringDecryptor.decryptXorString("")), algorithmParamSpecClass }).invoke(this.digest, new Object[] { new Integer(1), key, paramSpec });
            cipherClass.getMethod(StringDecryptor.decryptXorString(""), new Class[] { Integer.TYPE, Class.forName(StringDecryptor.decryptXorString("")), algorithmParamSpecClass }).invoke(this.cipher, new Object[] { new Integer(2), key, paramSpec });
        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
    }

    /**
     * A null or malformed input, or any failure of the reflective call, ends in the catch, which
     * logs and returns null.
     */
    public String decode(String toDecrypt) {
        try {
            // The MIME decoder ignores characters outside the Base64 alphabet, such as the line
            // breaks encode2 inserts, so encode2's output decodes directly.
            byte[] decoded = Base64.getMimeDecoder().decode(toDecrypt);
            byte[] encRet = (byte[]) cipherClass.getMethod(StringDecryptor.decryptXorString(""), new Class[] { byte[].class }).invoke(cipher, new Object[] { decoded });
            return new String(encRet, StringDecryptor.decryptXorString(""));
        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
        return null;
    }

    public String encode2(String toEncrypt) {
        try {
            byte[] utf8 = toEncrypt.getBytes(StringDecryptor.decryptXorString(""));
            byte[] encRet = (byte[]) cipherClass.getMethod(StringDecryptor.decryptXorString(""), new Class[] { byte[].class }).invoke(this.digest, new Object[] { utf8 });
            // Output is wrapped every 76 characters with the platform line separator, so the text
            // differs between platforms, though decode accepts either form.
            return Base64.getMimeEncoder(76, System.lineSeparator().getBytes()).encodeToString(encRet);
        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
        return null;
    }

    /**
     * Reloads all five class references on each call. A failure is logged and leaves the fields
     * after the failing line with their earlier values.
     */
    private static void initClasses() {
        try {
            cipherClass = Class.forName(StringDecryptor.decryptXorString(""));
            secretKeyFactoryClass = Class.forName(StringDecryptor.decryptXorString(""));
            keySpecClass = Class.forName(StringDecryptor.decryptXorString(""));
            algorithmParamSpecClass = Class.forName(StringDecryptor.decryptXorString(""));
            pbeKeySpecClass = Class.forName(StringDecryptor.decryptXorString(""));
        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
    }
}
