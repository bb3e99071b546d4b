/*
 * Serializable message carrying a target node and a byte of bit flags, each bit set when the
 * matching boolean passed to setTargetAndFlags is true.
 */
package com.evnorex.net.message;

import com.evnorex.common.node.Node2;

public final class AccessMessage implements Message
{
    public AccessMessage() {}

	public static byte FLAG_READ = 1;

	public static byte FLAG_WRITE = 2;

	public static byte FLAG_SYNC = 4;

	public static final long serialVersionUID = 2126148951721619067L;

	public static final int typeId = 8204;

	/**
	 * Bits are OR-ed into the existing byte and never cleared, so read plus sync gives 1 | 4 = 5,
	 * and a second call only adds bits.
	 */
	public void setTargetAndFlags(Node2 target_, int policy, boolean read_, boolean write_, boolean sync_)
	{
		target = target_;
		if (read_) flags |= FLAG_READ;
		if (write_) flags |= FLAG_WRITE;
		if (sync_) flags |= FLAG_SYNC;
	}

	public Node2 getTarget() { return target; }

	public byte getFlags() { return flags; }

	private Node2 target;

	private byte flags = 0;
}
