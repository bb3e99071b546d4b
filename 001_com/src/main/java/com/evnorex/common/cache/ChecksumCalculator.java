/*
 * Derives a decimal checksum string from text: the input is twice cut at the last occurrence of a
 * fixed marker and uppercased, then each character raised to the power of its index modulo 10 is
 * summed under a fixed modulus.
 */
package com.evnorex.common.cache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ChecksumCalculator
{
	static final Logger logger = LoggerFactory.getLogger(ChecksumCalculator.class);

	public static String computeChecksum(String s)
	{
		// Remove unused part of string
		int len = s.lastIndexOf(StringDecryptor.decryptXorString(""));
		if (len==-1) {len = s.length();}
		s = s.substring(0, len).toUpperCase();

		// Remove unused part of string
		len = s.lastIndexOf(StringDecryptor.decryptXorString(""));
		if (len==-1) {len = s.length();}
		s = s.substring(0, len).toUpperCase();

		long h = 0;
		for (int i=0; i<s.length(); i++)
		{
			char c = s.charAt(i);
			// Each term is a double and += narrows the sum back to long; text left as "AB" after
			// trimming gives 65^0 + 66^1 = 1 + 66 = 67, returned as "67".
			h += Math.pow(c, i%10)%3289143423478415L;
		}

		return Long.toString(h%3289143423478415L);
	}

	public static void main(String[] args)
	{
		logger.info(ChecksumCalculator.computeChecksum(StringDecryptor.decryptXorString("")));
	}
}
