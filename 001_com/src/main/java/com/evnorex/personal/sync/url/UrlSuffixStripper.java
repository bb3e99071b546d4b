/*
 * Cuts the text at the first match of a decrypted marker, only when its lower-cased form starts
 * with one constant and not another; otherwise it is returned unchanged.
 */
package com.evnorex.personal.sync.url;

import unnamed.StringDecryptor;

public final class UrlSuffixStripper {
	public static String stripSuffix(String urlPath) {
		String prefix;
		int index;
		String stripped = urlPath;
		if ((prefix = stripped.toLowerCase()).startsWith(StringDecryptor
				.decryptXorString("")) && !prefix.startsWith(StringDecryptor.decryptXorString("")) && (index = prefix.indexOf(StringDecryptor.decryptXorString(""))) != -1) {
			stripped = stripped.substring(0, index);
		}
		return stripped;
	}
}
