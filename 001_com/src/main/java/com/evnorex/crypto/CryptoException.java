/*
 * Checked exception for records that cannot be serialized or that lack required fields.
 */
package com.evnorex.crypto;

public final class CryptoException extends Exception{
  
  public CryptoException(String message){
    super(message);
  } 
  
  public CryptoException(){
    super(unnamed.x.d(""));
  }   
}
