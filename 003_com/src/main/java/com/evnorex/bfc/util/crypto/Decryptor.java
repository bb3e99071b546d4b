package com.evnorex.bfc.util.crypto;

/**
 * Turns an encrypted text back into the plain text.
 */
public interface Decryptor {

    String decrypt(String encrypted) throws Exception;
}
