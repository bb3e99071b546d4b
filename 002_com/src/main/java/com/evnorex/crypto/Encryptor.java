package com.evnorex.crypto;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import sun.misc.BASE64Encoder;

public final class Encryptor {

	private String charset;
	private Cipher cipher;


	public String encrypt(String cleartext) throws BadPaddingException,
			IllegalBlockSizeException, UnsupportedEncodingException,
			IOException {

		// translate to a byte array
		byte[] clearBytes = cleartext.getBytes( charset );

		// encrypt bytes
		byte[] cipherBytes = cipher.doFinal( clearBytes );

		// encode
		BASE64Encoder encoder = new BASE64Encoder();
		String ciphertext = encoder.encode( cipherBytes );

		return ciphertext;
	}

	public Encryptor(CipherConfig cipherConfig) throws NoSuchPaddingException,
			NoSuchAlgorithmException, InvalidKeyException {
		this.cipher = Cipher.getInstance(cipherConfig.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, cipherConfig.getKey());
		this.charset = cipherConfig.getCharset();
	}


}
