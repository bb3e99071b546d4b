/*
 * Holds a SecretKeySpec built from raw bytes and an algorithm name, plus a charset, and serves
 * them as a CipherConfig; the no-argument constructor passes in the class's built-in values.
 */
package com.evnorex.crypto;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SecretKeyConfig implements CipherConfig{
  private  static String algorithm = unnamed.x.d(""); 
  private  SecretKey key;
  private  static byte[] keyBytes = new byte[]{};
  private static String charset = unnamed.x.d(""); 

  public SecretKey getKey() {
    return key;
  }
  public  SecretKeyConfig(){
    this(keyBytes, algorithm, charset);
  }
  
  public SecretKeyConfig(byte[] keyBytes, String algorithm, String charset){
    this.algorithm = algorithm; this.charset = charset; this.keyBytes = keyBytes;
    // The key is built once here, and getKey returns this same instance on every call.
    key =  new SecretKeySpec(keyBytes, algorithm);     
  } 
  public String getAlgorithm() {
    return algorithm;
  }

  public String getCharset() {
    return charset;
  }
}
