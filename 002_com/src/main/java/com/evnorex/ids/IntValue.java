/*
 * Wraps an int as a Node2 value, keeping its decimal text for toString; that text is set once, by
 * the int constructor. equals compares only the number, and hashCode is the number itself, so
 * IntValue(5) hashes to 5. The empty constructor serves Externalizable: it leaves value at -1 and
 * text null until readExternal reads the int and then the text, the same order writeExternal
 * writes them.
 */
package com.evnorex.ids;

import com.evnorex.common.node.Node2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IntValue extends Node2 implements Externalizable
{
  private int value=-1;
  private String text;
  
  
  public IntValue ( int i )
  {
    value=i;
    text=Integer.toString( value );
  }


	public IntValue ()
	{
	}
  

  public int getValue()
  {
    return value;
  }


	@Override
	public String toString()
	{
		return text;
	}


  @Override
  public int hashCode()
  {
    return value;
  }
 
 
  @Override
  public boolean equals(Object o)
  {
    if(o!=null)
    {
      if(o instanceof IntValue)
      {
        if(value==((IntValue)o).value)
        {
          return true;
        }
        return false;
      }
      return false;
    }
    return false;
  }
  
  
  
  @Override
  public Node2 copy()
  {
    return new IntValue( value );
  }
  
  
  @Override
  public void readExternal(ObjectInput i)throws IOException,ClassNotFoundException
  {
    value=i.readInt();
    text=(String)i.readObject();
  }
 

  @Override
  public void writeExternal(ObjectOutput o)throws IOException
  {
    o.writeInt( value );
    o.writeObject( text );
  }  
}
