/*
 * Equality checks that accept null on either side.
 */
package com.evnorex.common.model.history;

import unnamed.StringDecryptor;

/**
 * Comparison methods that allow null.
 */
public final class NullSafeCompare {
	/**
	 * A null becomes dv first, so equalsNullSafe(null, 5, 5) is true, and so is (null, null, 0).
	 */
	public static boolean equalsNullSafe(Integer a, Integer b, int dv) {
		if (a == null) {
			a = dv;
		}
		if (b == null) {
			b = dv;
		}
		return a.equals(b);
	}

	public static boolean equalsNullSafe(String a, String b) {
		if (a == null) {
			a = StringDecryptor.decrypt(""); //$NON-NLS-1$
		}
		if (b == null) {
			b = StringDecryptor.decrypt(""); //$NON-NLS-1$
		}
		return a.equals(b);
	}

}
