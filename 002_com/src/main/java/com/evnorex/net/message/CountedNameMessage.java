/*
 * Serializable message pairing a name with an integer count; assign sets both at once, and until
 * it is called they stay null and zero.
 */
package com.evnorex.net.message;

public final class CountedNameMessage implements Message
{
    public CountedNameMessage() {}

	public String getName() { return name; }

	public void assign(String name_, int count_)
	{
		this.name = name_;
		this.count = count_;
	}

	public int getCount() { return count; }

	public static final int typeId = 8207;

	public static final long serialVersionUID = 5177262798291776041L;

	private int count;

	private String name;
}
