/*
 * Serializable message pairing a target node with one byte flag, both filled together by assign.
 */
package com.evnorex.net.message;

import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

public final class FlagMessage implements Message
{
    public Node2 getTarget() { return target; }

    /**
     * Always throws an Exception, so instances cannot be built by calling this constructor.
     */
    public FlagMessage() throws Exception
    { throw new Exception(StringDecryptor.decrypt("")); }

	public byte getFlag() { return flag; }

	public void assign(Node2 target_, byte flag)
	{
		this.target = target_;
		this.flag = flag;
	}

	public static final long serialVersionUID = 4265868302618048169L;

	private Node2 target;

	private byte flag;
}
