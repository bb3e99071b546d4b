/*
 * Reverses what Encryptor does. The constructor builds one Cipher from a CipherConfig and
 * initializes it in decrypt mode. decrypt then turns Base64 text back into bytes, deciphers them
 * and decodes the result with the configured charset. The algorithm, key and charset must match
 * the ones used to encrypt.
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

public final class Decryptor {

	private String charset;
	private Cipher cipher;


	/**
	 * doFinal resets the cipher to its initialized state, so one Decryptor can decrypt several
	 * messages in turn. A wrong key or damaged input usually shows up as BadPaddingException or
	 * IllegalBlockSizeException.
	 */
	public String decrypt(String ciphertext) throws BadPaddingException,
			IllegalBlockSizeException, UnsupportedEncodingException,
			IOException {

		// decode
		Base64.Decoder decoder = Base64.getMimeDecoder();
		// The MIME decoder skips line separators and other characters outside the Base64 alphabet,
		// so the line-wrapped output of Encryptor decodes directly.
		byte[] cipherBytes = decoder.decode(ciphertext);

		// decrypt
		byte[] clearBytes = cipher.doFinal(cipherBytes);

		// translate to a string
		String message = new String(clearBytes, charset);

		return message;
	}

	public Decryptor(CipherConfig cipherConfig) throws NoSuchPaddingException,
			NoSuchAlgorithmException, InvalidKeyException {
		// getInstance throws NoSuchAlgorithmException or NoSuchPaddingException for an unknown
		// transformation, and init throws InvalidKeyException for an unsuitable key. An unknown
		// charset name fails only later, in decrypt, with UnsupportedEncodingException.
		this.cipher = Cipher.getInstance(cipherConfig.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, cipherConfig.getKey());
		this.charset = cipherConfig.getCharset();
	}


}
