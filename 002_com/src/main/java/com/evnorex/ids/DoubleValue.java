/*
 * Wraps a double as a Node2 value whose text form is fixed at construction by Double.toString.
 * equals and hashCode compare only the number, and copy builds a new instance from it.
 * writeExternal writes the double and then the text, and readExternal reads them back in that same
 * order. The no-argument constructor, which Externalizable needs, leaves value at -1 and text null
 * until readExternal runs.
 */
package com.evnorex.ids;

import com.evnorex.common.node.Node2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class DoubleValue extends Node2 implements Externalizable
{
  private double value;
  private String text;
  
  
  public DoubleValue ( double d )
  {
    value=d;
    text=new String( Double.toString( value ) );
  }
  
  
  public DoubleValue ()
  {
    value=-1;
    text=null;
  }
  
  
  @Override
  public int hashCode()
  {
    return new Double(value).hashCode();
  }
  
  
  @Override
  public boolean equals(Object o)
  {
    if(o!=null)
    {
      if(o instanceof DoubleValue)
      {
        if(value==((DoubleValue)o).value)
        {
          return true;
        }
        return false;
      }
      return false;
    }
    return false;
  }
  
    
  public double getValue()
  {
    return value;
  }


	@Override
	public String toString()
	{
		return text;
	}
  
  
  @Override
  public Node2 copy()
  {
    return new DoubleValue( value );
  }
  
  
  @Override
  public void writeExternal(ObjectOutput o)throws IOException
  {
    o.writeDouble( value );
    o.writeObject( text );
  }
  
  
  @Override
  public void readExternal(ObjectInput i)throws IOException,ClassNotFoundException
  {
    value=i.readDouble();
    text=(String)i.readObject();
  }
}
