/*
 * Reverses Encryptor: it decodes MIME Base64 text, decrypts it with a Cipher set up once from a
 * CipherConfig, and rebuilds the string in the configured charset.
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

public final class Decryptor {
  private Cipher cipher;
  private String charset;

  public Decryptor(final CipherConfig config) throws NoSuchPaddingException, NoSuchAlgorithmException, 
  InvalidKeyException{
    cipher = Cipher.getInstance(config.getAlgorithm());
    // Key and transformation must match those used for encryption, or doFinal throws or yields the
    // wrong bytes.
    cipher.init(Cipher.DECRYPT_MODE, config.getKey());
    charset = config.getCharset();
  }

  public String decrypt(String str) throws BadPaddingException,
      IllegalBlockSizeException, UnsupportedEncodingException, IOException {
    // The MIME decoder skips line separators and other characters outside the alphabet, so the
    // 76-character lines from Encryptor decode as one block.
    Base64.Decoder dec = Base64.getMimeDecoder();
    byte[] buf = dec.decode(str);
    // doFinal resets the cipher to its initialised state, so one Decryptor can decrypt several
    // strings in turn.
    byte[] utfBytes = cipher.doFinal(buf);    
    return new String(utfBytes, charset);
  }  
    
}
