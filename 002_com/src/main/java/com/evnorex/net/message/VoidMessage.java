/*
 * Serializable message with no fields, marked only by a private type id.
 */
package com.evnorex.net.message;

public final class VoidMessage implements Message
{
    public VoidMessage() {}

	public static final long serialVersionUID = -5729108799588630662L;

	private static final int typeId = 8194;
}
