/*
 * Exposes an object's access flags, read by the privilege check.
 */
package com.evnorex.policy;

public interface HasAccessFlags {
	public com.evnorex.access.rules.AccessFlags getFlags();
}
