package com.evnorex.common.node;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Implements a tree leaf node containing a single double. This leaf node maintains the
 * value both as a double and as a Java String.
 */
public final class DoubleValue extends Node2 implements Externalizable
{
	/* F: The internal double representation.
	 */
	private double number;

	/* F: The string representation.
	 */
	private String text;

	/* C */
	public DoubleValue(double value)
	{
		super();
		this.number	= value;
		this.text 	= new String(Double.toString(value));

		return;
	}

	/* M */
	@Override
	public String toString()
	{
		return this.text;
	}

	/* M */
	public double getNumber()
	{
		return this.number;
	}

	/* M */
	@Override
	public boolean equals(Object value)
	{
		if (value != null && value instanceof DoubleValue)
		{
			if (this.number == ((DoubleValue)value).number)
				return true;
			else
				return false;
		}
		else
			return false;
	}

	/* C */
	public DoubleValue()
	{
		super();
		this.number = -1.0;
		this.text 	= null;

		return;
	}

	/* M */
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		this.number	= in.readDouble();
		this.text 	= (String)in.readObject();
		return;
	}

	/* M */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeDouble(this.number);
		out.writeObject(this.text);
		return;
	}

	/* M */
	@Override
	public int hashCode()
	{
		return new Double(this.number).hashCode();
	}

	/* M */
	@Override
	public Node2 copy()
	{
		return new DoubleValue(this.number);
	}

}
