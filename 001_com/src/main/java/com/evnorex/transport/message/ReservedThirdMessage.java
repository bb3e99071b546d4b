/*
 * Serializable message with no payload fields, declaring only two public constants.
 */
package com.evnorex.transport.message;

public final class ReservedThirdMessage implements Message {
	public static final long SERIAL_VERSION_UID = 348814633266575429L;
	public static final int TYPE_CODE = 8195;
}
