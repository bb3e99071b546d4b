/*
 * Serializable message with no payload; both of its constants are private.
 */
package com.evnorex.transport.message;

public final class ReservedSecondMessage implements Message {
	private static final long SERIAL_VERSION_UID = 6816349026911746211L;
	private static final int TYPE_CODE = 8205;
}
