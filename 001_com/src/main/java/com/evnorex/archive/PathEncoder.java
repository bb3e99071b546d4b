package com.evnorex.archive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes a path or a part of one (a name, an extension) for the lines an upload job writes:
 * URL-encoded as UTF-8, with spaces as %20.
 */
public final class PathEncoder {

	public PathEncoder() {
	}

	public String encode(String s) {
		if (s == null) {
			return "";
		}
		try {
			return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}
}
