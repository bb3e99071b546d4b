/*
 * Serializable message carrying a single Node2 target set through setTarget and read with
 * getTarget, null when unset.
 */
package com.evnorex.net.message;

import com.evnorex.common.node.Node2;

public final class SingleReferenceMessage implements Message
{
    public SingleReferenceMessage() {}

	public static final long serialVersionUID = -7704721247472311256L;

	public static final int typeId = 8203;

	public void setTarget(Node2 target_) { this.target = target_; }

	public Node2 getTarget() { return target; }

	private Node2 target;
}
