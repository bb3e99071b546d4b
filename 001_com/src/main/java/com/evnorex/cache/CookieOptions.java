package com.evnorex.cache;

import java.util.Calendar;
import java.util.Vector;

/**
 * Options written along with a cookie: its expiry date, its maximum age as a date and the paths
 * it applies to (each may be null).
 */
public final class CookieOptions {
	private Calendar expires;
	private Calendar maxAge;
	private Vector path;

	public CookieOptions(Calendar expires, Calendar maxAge, Vector path) {
		this.expires = expires;
		this.maxAge = maxAge;
		this.path = path;
	}

	public Calendar getExpires() {
		return expires;
	}

	public Calendar getMaxAge() {
		return maxAge;
	}

	public Vector getPath() {
		return path;
	}
}
