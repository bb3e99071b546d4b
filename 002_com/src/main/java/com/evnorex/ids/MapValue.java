/*
 * Holds named Node2 entries in a HashMap, together with a list of names in insertion order and a
 * comma-joined text of the values' toString results. put updates all three, and keys returns the
 * names in insertion order. equals and hashCode use only the joined text, so two maps holding
 * equal value texts in the same order are equal whatever their names. External serialization
 * writes the map, the name list and the text, and reads them back in that order.
 */
package com.evnorex.ids;

import com.evnorex.common.node.Node2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public final class MapValue extends Node2 implements Externalizable
{
  private HashMap<String,Node2> entries=new HashMap<String,Node2>();
  private ArrayList<String> order;
  private String serialized;


	public void put(String name,Node2 value)
	{
		// A null value is ignored entirely. A repeated name replaces the map entry but is also
		// added to order again and its text appended again, so keys can list a name twice.
		if(value!=null)
		{
			entries.put(name,value);
			order.add(name);
			StringBuilder serialized_replacement=new StringBuilder(serialized);
			// The comma is added only when text already exists, so putting "a" and then "b" gives
			// "a,b".
			if(this.serialized.length()!=0)
			{
				serialized_replacement.append(',');
			}
			serialized_replacement.append(value.toString());
			serialized=serialized_replacement.toString();
		}
	} 


  public void clear()
  {
    entries.clear();
    order.clear();
  }

  
	public MapValue()
	{
	  serialized=new String();
    order=new ArrayList<String>();
	}


	
	public Vector keys()
	{
		return new Vector<String>(order);
	}
  

  public int compareTo3(Node2 n)
  {
    return -1;
  }
  
  
	public Node2 get( final String _key )
	{
		return entries.get(_key);
	}


	@Override
	public boolean equals(Object o)
	{
		if(o!=null&&o instanceof MapValue)
		{
		  if(o==this)
      {
        return true;
      }
      return serialized.equals( ((MapValue)o).serialized );
		}
		return false;
	}


  // Hashes the last 16 characters first, followed by the rest
  @Override
  public int hashCode()
  {
    final String _value = serialized;
    // Text of 16 characters or fewer uses the plain String hash. For a 20-character text, the last
    // 16 characters are hashed first, followed by the first 4.
    final int _i=_value.length()-16;
    if(_i<=0)
    {
      return _value.hashCode();
    }
    final StringBuilder _sb = new StringBuilder();
    _sb.append(_value.substring(_i));
    _sb.append(_value.substring(0,_i));
    return _sb.toString().hashCode();
  }


	@Override
	public String toString()
	{
		return serialized;
	}


  @Override
  public Node2 copy()
  {
    return null;
  }
  
  
  @Override
  public void readExternal(ObjectInput i)throws IOException,ClassNotFoundException
  {
    entries=(HashMap<String,Node2>)i.readObject();
    order=(ArrayList<String>)i.readObject();
    serialized=(String)i.readObject();
  }
  
  
  @Override
  public void writeExternal(ObjectOutput o)throws IOException
  {
    o.writeObject( entries );
    o.writeObject( order );
    o.writeObject( serialized );
  }
}
