/*
 * Serializable message without payload, distinguished only by its type id.
 */
package com.evnorex.net.message;

public final class SpareMessage implements Message
{
    public SpareMessage() {}

	public static final long serialVersionUID = 1244992171265759329L;

	public static final int typeId = 8214;
}
