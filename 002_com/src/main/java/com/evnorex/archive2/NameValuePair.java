/*
 * Holds name, value, domain and flags fields, visible only within this package.
 */
package com.evnorex.archive2;

public final class NameValuePair {
	String name, value, domain;
	int flags;

	public NameValuePair() {
		flags = 0;
		domain = null;
		name = null;
		value = null;
	}
}
