/*
 * Serializable message with no payload, only a serial version and type id.
 */
package com.evnorex.net.message;

public final class EmptyMessage implements Message
{
    public EmptyMessage() {}

	public static final long serialVersionUID = 348814633266575429L;

	public static final int typeId = 8195;
}
