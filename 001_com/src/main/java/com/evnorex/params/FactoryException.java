/*
 * Checked exception with only a message; create in both factories declares it.
 */
package com.evnorex.params;

public final class FactoryException extends Exception {

	public FactoryException (String msg) {
		super (msg);
	}
}
