/*
 * Wraps a long as a Node2 value, keeping its decimal text from Long.toString for toString. equals
 * and hashCode use only the number, and copy rebuilds an instance from it. The empty constructor
 * leaves value at -1 and text null until readExternal restores the long and then the text, the
 * order writeExternal uses.
 */
package com.evnorex.ids;

import com.evnorex.common.node.Node2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongValue extends Node2 implements Externalizable
{
  protected long value=-1;
  private String text;
  
  
  public LongValue (long l)
  {
    value=l;
    text=Long.toString( value );
  }

  
	public LongValue()
	{
	}

	
  public long getValue()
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
    return new Long(value).hashCode();
  }
  
  
  @Override
  public boolean equals(Object o)
  {
    if(o!=null)
    {
      if(o instanceof LongValue)
      {
        if(value==((LongValue)o).value)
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
    return new LongValue( value );
  }
  
  
  public int compareTo2(Node2 l)
  {
    if(l instanceof LongValue)
    {
      // Subtracts the two values and casts the difference to int, so 7 against 3 gives 4 and a
      // negative result means this value is smaller. Any node that is not a LongValue gives -1.
      return (int)(value-((LongValue)l).value) ;
    }
    return -1;
  }
  
  
  @Override
  public void readExternal(ObjectInput i)throws IOException,ClassNotFoundException
  {
    value=i.readLong();
    text=(String)i.readObject();
  }

	
  @Override
  public void writeExternal(ObjectOutput o)throws IOException
  {
    o.writeLong( value );
    o.writeObject( text );
  }
}
