package com.evnorex.personal.license.crypto;

import java.math.BigInteger;

/**
 * Public key data of the licence files read by {@link ConfigLoader}.
 * No key ships with this build: the modulus is absent, so the key cannot be made,
 * no licence file decrypts and every licence check fails.
 */
final class KeyData {

    static final BigInteger modulus = null;

    private KeyData() {
    }
}
