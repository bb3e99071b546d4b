/*
 * Serializable message carrying a target node, a text label and an integer count; assign replaces
 * all three together, and the getters return them unchanged, null and zero before any assign.
 */
package com.evnorex.net.message;

import com.evnorex.common.node.Node2;

public final class LabelledReferenceMessage implements Message
{
    public LabelledReferenceMessage() {}

	public Node2 getTarget() { return target; }

	public void assign(Node2 target_, String label_, int count_)
	{
		this.target = target_;
		this.label = label_;
		this.count = count_;
	}

	public int getCount() { return count; }

	public String getLabel() { return label; }

	public static final long serialVersionUID = 4037983216420602214L;

	public static final int typeId = 8211;

	private int count;

	private Node2 target;

	private String label;
}
