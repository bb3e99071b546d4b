/*
 * Wraps a string as a Node2 value. The constructor replaces one constant with another in its
 * input, and toString applies a replacement again on each call. equals, hashCode, copy and
 * serialization all work on the stored form, not on the toString result. The empty constructor,
 * which Externalizable needs, stores an empty string.
 */
package com.evnorex.ids;

import com.evnorex.common.node.Node2;

import com.evnorex.cache3.StringUtils2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import unnamed.StringDecryptor;

public final class StringValue extends Node2 implements Externalizable
{
  private String value;
  private final String text=StringDecryptor.decrypt("");

	@Override
	public boolean equals(Object o)
	{
		if(o!=null&&o instanceof StringValue)
		{
			return value.equals(((StringValue)o).value);
		}
		return false;
	}

  @Override
  public int hashCode()
  {
    return value.hashCode();
  }
  
  public StringValue()
  {
    value=new String();
  }
  
  public StringValue(String s)
  {
    // A null input is stored as null, and toString then returns null.
    if(s!=null)
    {
      s=StringUtils2.replace(
                        s, 
                        StringDecryptor.decrypt(""), 
                        StringDecryptor.decrypt("")
                      );
    }
    value=s;
  }
  
	@Override
	public String toString()
	{
    return value==null?null:StringUtils2.replace(
                                              value, 
                                              StringDecryptor.decrypt(""), 
                                              StringDecryptor.decrypt("")
                                            );
	}  
  
  @Override
  public Node2 copy()
  {
    return new StringValue( value );
  }
  
  @Override
  public void readExternal(ObjectInput i)throws IOException,ClassNotFoundException
  {
    // The read string is stored directly, skipping the constructor's replacement; writeExternal
    // writes the same stored form, so a round trip leaves it unchanged.
    value=(String)i.readObject();
  }
  
  @Override
  public void writeExternal(ObjectOutput o)throws IOException
  {
    o.writeObject( value );
  }
}
