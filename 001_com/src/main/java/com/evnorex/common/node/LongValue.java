package com.evnorex.common.node;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Implements a tree leaf node containing a single primitive long value. This leaf node maintains
 * the value both as a long and as a Java String.
 * 
 */
public final class LongValue extends Node2 implements Externalizable
{

	protected long number = -1L;

	private String text;

	@Override
	public String toString()
	{
		return this.text;
	}

	public int distanceTo(Node2 other)
	{
		if (other instanceof LongValue)
			return (int) (this.number - ((LongValue) other).number);
		return -1;
	}

	/**
	 * Creates a leaf node holding the given long.
	 * 
	 * @param number
	 *            A value with which to create the leaf node.
	 */
	public LongValue(long number)
	{
		this.number = number;
		this.text = Long.toString(number);
	}

	public long getNumber()
	{
		return this.number;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object
	 */
	@Override
	public boolean equals(Object other)
	{
		if ((other != null) && (other instanceof LongValue))
		{
			if (this.number == ((LongValue) other).number)
			{
				return true;
			} else
				return false;
		} else
			return false;
	}

	@Override
	public Node2 copy()
	{
		return new LongValue(this.number);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see Externalizable
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeLong(this.number);
		out.writeObject(this.text);
	}

	/**
	 * Creates an empty leaf node.
	 * 
	 * @see Externalizable
	 */
	public LongValue()
	{
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object
	 */
	@Override
	public int hashCode()
	{
		return new Long(this.number).hashCode();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see Externalizable
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		this.number = in.readLong();
		this.text = (String) in.readObject();
	}
}
