package com.evnorex.bfc.util.crypto;

/**
 * Decrypts texts with the given decryptor.
 */
public class DecryptionService {

    private Decryptor decryptor;

    public DecryptionService(Decryptor decryptor) {
        this.decryptor = decryptor;
    }

    public String decrypt(String encrypted) throws Exception {
        if (encrypted == null) {
            return null;
        }
        return decryptor.decrypt(encrypted);
    }
}
