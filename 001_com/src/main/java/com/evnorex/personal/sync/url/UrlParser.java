/*
 * Cuts URLs down. extractHost runs stripScheme and then stripPath, and getSuffix returns the text
 * after a matched marker. Markers are decrypted constants matched on a lower-cased copy, while the
 * cuts are applied to the original text, so its case is kept.
 */
package com.evnorex.personal.sync.url;

import unnamed.StringDecryptor;

public final class UrlParser {
	/**
	 * url must be non-null, because toLowerCase would throw.
	 */
	public static String extractHost(String url) {
		url = stripScheme(url);
		return stripPath(url);
	}

	private static String stripScheme(String url) {
		String result = url;
		String lower = result.toLowerCase();
		// The text comes back unchanged unless it starts with the first marker and not with the
		// second.
		if (!lower.startsWith(StringDecryptor.decryptXorString(""))
				|| lower.startsWith(StringDecryptor.decryptXorString(""))) {
			return result;
		}
		int idx = lower.indexOf(StringDecryptor.decryptXorString(""));
		if (idx != -1) {
			result = result.substring(0, idx);
		}
		return result;
	}

	private static String extractQuery(String url) {
		String result = null;
		String lower = url.toLowerCase();
		int idx = -1;
		if (lower.indexOf(StringDecryptor.decryptXorString("")) != -1
				&& (idx = lower.indexOf(StringDecryptor.decryptXorString(""))) != -1) {
			// Returns everything after the match position plus one, or null when either marker is
			// absent.
			result = url.substring(idx + 1);
		}
		return result;
	}

	private static String stripPath(String url) {
		String result = url;
		String lower = result.toLowerCase();
		int idx = -1;
		// Once the second marker is found, everything before it is dropped, even if the third
		// marker is then missing.
		if (lower.indexOf(StringDecryptor.decryptXorString("")) != -1
				&& (idx = lower.indexOf(StringDecryptor.decryptXorString(""))) != -1
				&& (idx = (result = result.substring(idx))
						.indexOf(StringDecryptor.decryptXorString(""))) != -1) {
			result = result.substring(0, idx);
		}
		return result;
	}

	public static String getSuffix(String url) {
		return extractQuery(url);
	}
}
