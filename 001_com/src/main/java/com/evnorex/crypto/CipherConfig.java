/*
 * Supplies the key, cipher transformation name and text charset that Encryptor and Decryptor are
 * initialised from.
 */
package com.evnorex.crypto;

import javax.crypto.SecretKey;

public interface CipherConfig {
  public SecretKey getKey();
  public String getAlgorithm();
  public String getCharset();
}
