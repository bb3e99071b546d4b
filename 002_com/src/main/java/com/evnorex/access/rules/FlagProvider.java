/*
 * Supplies the access flags of whatever object implements it.
 */
package com.evnorex.access.rules;

public interface FlagProvider {
	public AccessFlags getFlags();
}
