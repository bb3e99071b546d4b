/*
 * Wraps a password-based cipher whose classes are looked up by name at runtime and driven only
 * through reflection. The constructor loads those classes and builds a key spec from the password,
 * salt and iteration count. It gets an engine from a provider, creates one cipher object for
 * encrypting and one for decrypting, and initialises them with 1 and 2 respectively. encrypt and
 * decrypt then call a byte-array method on those objects, adding MIME Base64 on output or removing
 * it on input. Failures are logged and not rethrown, so a failed constructor can leave the cipher
 * objects null, and later calls then return null.
 */
package com.evnorex.common.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Base64;

import unnamed.StringDecryptor;

public final class ReflectiveCipher {
  static final Logger log = LoggerFactory.getLogger(ReflectiveCipher.class);

  /**
   * Static fields shared by every instance; each constructor call reloads them through
   * loadClasses.
   */
  private static Class cipherClass;
  private static Class providerClass;
  private static Class engineClass;
  private static Class listenerClass;
  private static Class keySpecClass;

  /**
   * Both are assigned only in the constructor; encrypt uses only encryptor and decrypt uses only
   * decryptor.
   */
  private Object encryptor;
  private Object decryptor;
  /**
   * The salt and iteration count go to both the key spec and the listener object built in the
   * constructor.
   */
  private byte[] salt = { };
  private int iterations = 19;

  /**
   * If any lookup throws, the fields after it keep their previous values (null on the first run).
   * The error is only logged, so the constructor's reflective calls then fail and are caught
   * there.
   */
  private static void loadClasses() {
    try {
      cipherClass = Class.forName(StringDecryptor.decrypt(""));
      providerClass = Class.forName(StringDecryptor.decrypt(""));
      engineClass = Class.forName(StringDecryptor.decrypt(""));
      listenerClass = Class.forName(StringDecryptor.decrypt(""));
      keySpecClass = Class.forName(StringDecryptor.decrypt(""));
    } catch (Exception e) {
      log.error(StringDecryptor.decrypt(""), e);
    }
  }

  /**
   * Create a new encrypter using the given password.
   */
  public ReflectiveCipher(final String password) {
    loadClasses();
    try {
      final Object keySpec = keySpecClass.getConstructor(new Class[] {
        char[].class, byte[].class, int.class
      }).newInstance(password.toCharArray(), salt, iterations);

      // Static factory invoked with a null receiver; its result is then used to derive the engine
      // from the key spec.
      final Object provider = providerClass.getMethod(StringDecryptor.decrypt(""), String.class)
                                           .invoke(null, StringDecryptor.decrypt(""));
      final Object engine = providerClass.getMethod(StringDecryptor.decrypt(""), engineClass)
                                         .invoke(provider, keySpec);

      // The cipher instance is requested by the name that the engine's getter returns, so both
      // cipher objects match the engine.
      encryptor = cipherClass.getMethod(StringDecryptor.decrypt(""), String.class)
                             .invoke(null, Class.forName(StringDecryptor.decrypt(""))
                                                .getMethod(StringDecryptor.decrypt(""))
                                                .invoke(engine));

      decryptor = cipherClass.getMethod(StringDecryptor.decrypt(""), String.class)
                             .invoke(null, Class.forName(StringDecryptor.decrypt(""))
                                                .getMethod(StringDecryptor.decrypt(""))
                                                .invoke(engine));

      final Object listener = Class.forName(StringDecryptor.decrypt("")).getConstructor(new Class[] {
        byte[].class, int.class
      }).newInstance(salt, iterations);

      // The encryptor and decryptor are initialised with the same engine and listener and differ
      // only in the int argument.
      cipherClass.getMethod(StringDecryptor.decrypt(""), new Class[] {
        int.class, Class.forName(StringDecryptor.decrypt("")), listenerClass
      }).invoke(encryptor, 1, engine, listener);

      cipherClass.getMethod(StringDecryptor.decrypt(""), new Class[] {
        int.class, Class.forName(StringDecryptor.decrypt("")), listenerClass
      }).invoke(decryptor, 2, engine, listener);
    } catch (Exception e) {
      log.error(StringDecryptor.decrypt(""), e);
    }
  }

  /**
   * Take the given String and encrypt it, returning the encrypted String in a
   * readable, printable format (Base64)
   * 
   * @return the encrypted String, or null if encryption failed
   */
  public String encrypt(final String unencryptedString) {
    try {
      // The string is turned into bytes with a named charset, and decrypt rebuilds the string with
      // a charset name at its last step.
      final byte[] encodedData = unencryptedString.getBytes(StringDecryptor.decrypt(""));

      final byte[] encryptedData = (byte[]) cipherClass.getMethod(StringDecryptor.decrypt(""), new Class[] {
        byte[].class
      }).invoke(encryptor, new Object[] {
        encodedData
      });

      // The MIME encoder breaks output every 76 characters with the platform line separator.
      // decrypt therefore uses the MIME decoder, which skips those breaks.
      final Base64.Encoder encoder = Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
      final String encryptedBase64 = encoder.encodeToString(encryptedData);
      return encryptedBase64;
    } catch (Exception e) {
      log.error(StringDecryptor.decrypt(""), e);
    }
    return null;
  }

  /**
   * Take the given Base64 String and decrypt it, returning the decrypted
   * String
   * 
   * @return the decrypted String, or null if decryption failed
   */
  public String decrypt(final String encryptedString) {
    try {
      final Base64.Decoder decoder = Base64.getMimeDecoder();
      final byte[] encryptedData = decoder.decode(encryptedString);
      final byte[] decryptedData = (byte[]) cipherClass.getMethod(StringDecryptor.decrypt(""), new Class[] {
        byte[].class
      }).invoke(decryptor, new Object[] {
        encryptedData
      });
      return new String(decryptedData, StringDecryptor.decrypt(""));
    } catch (Exception e) {
      log.error(StringDecryptor.decrypt(""), e);
    }
    return null;
  }
}
