package com.evnorex.bfc.util.crypto;

/**
 * The decryptor used when none is configured. It holds no key, so it decrypts nothing: every call
 * fails, and what depends on the decrypted text (such as the licence's user limits) is not
 * granted.
 */
public class DefaultDecryptor implements Decryptor {

    public String decrypt(String encrypted) throws Exception {
        throw new Exception("No decryption key is available");
    }
}
