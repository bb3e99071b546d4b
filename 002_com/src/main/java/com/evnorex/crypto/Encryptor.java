/*
 * Encrypts text with one Cipher, which the constructor initializes in encrypt mode from a
 * CipherConfig. encrypt encodes the text with the configured charset, enciphers the bytes and
 * returns them as MIME Base64. Decryptor undoes these steps in reverse order, so both classes must
 * receive matching configs.
 */
package com.evnorex.crypto;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import java.util.Base64;

public final class Encryptor {

	private String charset;
	private Cipher cipher;


	/**
	 * An unknown charset name throws UnsupportedEncodingException before anything is encrypted.
	 * doFinal resets the cipher afterwards, so the same Encryptor can encrypt again.
	 */
	public String encrypt(String cleartext) throws BadPaddingException,
			IllegalBlockSizeException, UnsupportedEncodingException,
			IOException {

		// translate to a byte array
		byte[] clearBytes = cleartext.getBytes( charset );

		// encrypt bytes
		byte[] cipherBytes = cipher.doFinal( clearBytes );

		// encode
		Base64.Encoder encoder = Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
		// Lines wrap at 76 characters using the platform line separator. For example, 60 cipher
		// bytes become 80 Base64 characters, written as 76, a line break, then 4.
		String ciphertext = encoder.encodeToString( cipherBytes );

		return ciphertext;
	}

	public Encryptor(CipherConfig cipherConfig) throws NoSuchPaddingException,
			NoSuchAlgorithmException, InvalidKeyException {
		// getInstance and init fail here, at construction, for an unknown transformation or an
		// unsuitable key.
		this.cipher = Cipher.getInstance(cipherConfig.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, cipherConfig.getKey());
		this.charset = cipherConfig.getCharset();
	}


}
