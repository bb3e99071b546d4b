/*
 * A LocalizedMessage whose format returns the raw key, ignoring any bundle or arguments.
 */
package com.evnorex.messages;

public final class KeyMessage extends LocalizedMessage {

	@Override
	public String format() {
		return super.getKey();
	}
	
}
