/*
 * Supplies the charset name, cipher algorithm name and secret key that Encryptor and Decryptor
 * share.
 */
package com.evnorex.crypto;

import javax.crypto.SecretKey;

public interface CipherConfig {
	public String getCharset();

	public String getAlgorithm();

	public SecretKey getKey();
}
