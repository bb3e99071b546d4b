/*
 * URL-encodes a string with the given charset, then replaces one fixed substring of the result
 * with another.
 */
package com.evnorex.common.cache;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.evnorex.cache.TextUtil;

import unnamed.StringDecryptor;

public final class UrlUtil
{
	public static String urlEncode(String str, String encoding)
	{
		try
		{
			String encoded = URLEncoder.encode(str, encoding);
			encoded = TextUtil.replaceAll(encoded, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
			return encoded;
		}
		catch (UnsupportedEncodingException e) { e.printStackTrace(); }
		// An unsupported encoding name returns the input unencoded.
		return str;
	}
}
