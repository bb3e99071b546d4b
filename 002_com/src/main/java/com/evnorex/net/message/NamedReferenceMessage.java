/*
 * Serializable message linking a target node with a name; assign sets both fields in one call, and
 * each getter returns the stored reference or null before assignment.
 */
package com.evnorex.net.message;

import com.evnorex.common.node.Node2;

public final class NamedReferenceMessage implements Message
{
    public NamedReferenceMessage() {}

	public void assign(Node2 target_, String name_)
	{
		this.target = target_;
		this.name = name_;
	}

	public String getName() { return name; }

	public Node2 getTarget() { return target; }

	public static final long serialVersionUID = -1369785835105418788L;

	public static final int typeId = 8210;

	private Node2 target;

	private String name;
}
