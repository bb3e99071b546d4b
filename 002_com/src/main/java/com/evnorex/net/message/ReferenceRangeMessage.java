/*
 * Serializable message holding a from node and a to node, which can be set one at a time or
 * together.
 */
package com.evnorex.net.message;

import com.evnorex.common.node.Node2;

public final class ReferenceRangeMessage implements Message
{
    public ReferenceRangeMessage() {}

	public static final int typeId = 8202;

	public static final long serialVersionUID = -2687686577418472591L;

	private Node2 from;

	private Node2 to;

	public void setFrom(Node2 from_) { this.from = from_; }

	/**
	 * Sets from before to through the individual setters; neither node is checked against the
	 * other.
	 */
	public void assign(Node2 from_, Node2 to_)
	{
		this.setFrom(from_);
		this.setTo(to_);
	}

	public void setTo(Node2 to_) { this.to = to_; }

	public Node2 getTo() { return to; }

	public Node2 getFrom() { return from; }
}
