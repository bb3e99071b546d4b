/*
 * Serializable message carrying one Link2 descriptor; the setter keeps the reference it is given,
 * and the getter returns null before any set.
 */
package com.evnorex.net.message;

import com.evnorex.model.Link2;

public final class DescriptorMessage implements Message
{
    public DescriptorMessage() {}

	public Link2 getDescriptor() { return descriptor; }

	public void setDescriptor(Link2 descriptor_) { this.descriptor = descriptor_; }

	public static final long serialVersionUID = 1647522909395346217L;

	public static final int typeId = 8200;

	private Link2 descriptor;
}
