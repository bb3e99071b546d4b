/*
 * Encrypts a string in one pass: the text becomes bytes in the configured charset, the Cipher
 * built from the CipherConfig encrypts them, and the result is returned as MIME Base64 text.
 */
package com.evnorex.crypto;

import java.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class Encryptor {
  private Cipher cipher;
  private String charset;

  public Encryptor(final CipherConfig config) throws NoSuchPaddingException, NoSuchAlgorithmException, 
  InvalidKeyException{
    cipher = Cipher.getInstance(config.getAlgorithm());
    cipher.init(Cipher.ENCRYPT_MODE, config.getKey());
    charset = config.getCharset();
  }

  public String encrypt(String str) throws BadPaddingException,
      IllegalBlockSizeException, UnsupportedEncodingException, IOException {
    // Throws UnsupportedEncodingException when the configured charset name is unknown.
    byte[] utf8 = str.getBytes(charset); 
    byte[] enc = cipher.doFinal(utf8);
    // Lines break after every 76 characters using the platform separator, so a 100-byte
    // ciphertext, which is 136 Base64 characters, becomes two lines of 76 and 60.
    Base64.Encoder encoder = Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
    return encoder.encodeToString(enc);
  }  
    
}
