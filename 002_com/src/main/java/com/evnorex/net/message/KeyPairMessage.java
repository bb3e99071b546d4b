/*
 * Serializable message holding two node targets and a byte kind, all set together by assign and
 * read back through separate getters.
 */
package com.evnorex.net.message;

import com.evnorex.common.node.Node2;

public final class KeyPairMessage implements Message
{
    public KeyPairMessage() {}

	public byte getKind() { return kind; }

	public Node2 getFirstTarget() { return firstTarget; }

	public Node2 getSecondTarget() { return secondTarget; }

	/**
	 * Either target may be null, and the argument order is kept as given, with first and second
	 * never swapped or compared.
	 */
	public void assign(Node2 firstTarget_, Node2 secondTarget_, byte kind)
	{
		this.firstTarget = firstTarget_;
		this.secondTarget = secondTarget_;
		this.kind = kind;
	}

	public static final int typeId = 8201;

	public static final long serialVersionUID = 5594400268652096286L;

	private byte kind;

	private Node2 firstTarget;

	private Node2 secondTarget;
}
