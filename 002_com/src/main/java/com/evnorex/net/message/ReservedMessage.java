/*
 * Serializable message without fields, identified only by its private type id constant.
 */
package com.evnorex.net.message;

public final class ReservedMessage implements Message
{
    public ReservedMessage() {}

	private static final long serialVersionUID = 6816349026911746211L;

	private static final int typeId = 8205;
}
