/*
 * Holds a cipher algorithm name, a charset name and a SecretKeySpec built from raw key bytes. The
 * no-argument constructor passes the class's static values as its arguments.
 */
package com.evnorex.crypto;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SecretKeyConfig implements CipherConfig {

	private static String algorithm = unnamed.z.c( "" );

	private static String charset = unnamed.z.c( "" );

	private static byte[] keyBytes = new byte[] {};

	private SecretKey key;

	public String getCharset() {
		return charset;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public SecretKey getKey() {
		return key;
	}

	public SecretKeyConfig( byte[] keyBytes, String algorithm, String charset ) {
		this.algorithm = algorithm;
		this.charset = charset;
		this.keyBytes = keyBytes;
		// The same algorithm string names the key here and the cipher transformation in Encryptor
		// and Decryptor.
		this.key = new SecretKeySpec( keyBytes, algorithm );
	}

	public SecretKeyConfig() {
		this( keyBytes, algorithm, charset );
	}

}
