/*
 * Serializable message holding one Node2 target through a plain setter and getter, null until
 * setTarget is called.
 */
package com.evnorex.net.message;

import com.evnorex.common.node.Node2;

public final class ReferenceMessage implements Message
{
    public ReferenceMessage() {}

	public void setTarget(Node2 target) { this.target = target; }

	public Node2 getTarget() { return target; }

	public static final int typeId = 8209;

	public static final long serialVersionUID = 1395974757784397714L;

	private Node2 target;
}
