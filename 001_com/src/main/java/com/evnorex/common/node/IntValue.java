package com.evnorex.common.node;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Implements a tree leaf node containing a single integer. This leaf node maintains the
 * value both as an int and as a Java String.
 * 
 */
public final class IntValue extends Node2 implements Externalizable 
{

	private int number = -1;

	private String text;

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object
	 */
	@Override
	public boolean equals(Object other)
	{
		if ((other != null) && (other instanceof IntValue))
		{
			if (this.number == ((IntValue) other).number)
				return true;
			else
				return false;
		} else
			return false;
	}

	@Override
	public String toString() 
	{
		return this.text;
	}

	/**
	 * Creates an empty leaf node.
	 * 
	 * @see Externalizable
	 */
	public IntValue()
	{
	}

	/**
	 * Creates a leaf node holding the given integer.
	 * 
	 * @param number
	 *            A value with which to create the leaf node.
	 */
	public IntValue(int number)
	{
		super();
		this.number = number;
		this.text = Integer.toString(number);
	}

	public int getNumber()
	{
		return this.number;
	}

	@Override
	public Node2 copy() {
		return new IntValue(this.number);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see Externalizable
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException 
	{
		out.writeInt(this.number);
		out.writeObject(this.text);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see Externalizable
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException 
	{
		this.number = in.readInt();
		this.text = (String) in.readObject();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object
	 */
	@Override
	public int hashCode() 
	{
		return this.number;
	}

}
