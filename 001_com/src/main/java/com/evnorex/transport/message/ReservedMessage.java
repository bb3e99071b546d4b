/*
 * Serializable message with no payload fields, only its two class constants.
 */
package com.evnorex.transport.message;

public final class ReservedMessage implements Message {
	public static final long SERIAL_VERSION_UID = -5729108799588630662L;
	private static final int TYPE_CODE = 8194;
}
