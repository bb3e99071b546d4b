/*
 * Holds a named, externalizable node record with three Node2 references, a count, an enabled flag
 * and a hashtable of NodeMap children keyed by string. put merges a NodeMap into one already
 * stored under the same key rather than replacing it, and putTyped wraps a single typed value in a
 * fresh DataRecord and sends it through put. writeExternal and readExternal use the same field
 * order, which must be kept in step.
 */
package com.evnorex.model;

import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Hashtable;

import unnamed.StringDecryptor;

public final class DataNode implements DataStore, Externalizable
{
	public Node2 base;
	public Node2 first;
	public Node2 second;
	
	public String name;
	public int count;
	
	private boolean enabled;
	private Hashtable children = new Hashtable();

	private void putString(String key, String value)
	{
		// The type code 12 is passed unchanged to putTyped.
		putTyped(key, 12, value);
	}
	
	@Override
	public void readExternal(ObjectInput in) 
		throws IOException, ClassNotFoundException
	{
		// The read order must match writeExternal exactly: flag, base, first, name, second, count,
		// then children.
		this.enabled = in.readBoolean();
		
		this.base = (Node2)in.readObject();
		this.first = (Node2)in.readObject();
		this.name = (String)in.readObject();
		this.second = (Node2)in.readObject();
		this.count = in.readInt();

		this.children = (Hashtable)in.readObject();
	}

	/**
	 * Copies only name and a copy of first and sets enabled, leaving base, second, count and
	 * children as they were; that.name and that.first must be non-null.
	 */
	public void copyFrom(DataNode that)
	{
		this.name = new String(that.name);
		this.first = that.first.copy();
		this.enabled = true;
	}
	
	public boolean isEnabled()
	{
		return this.enabled;
	}
	
	public void enable()
	{
		this.enabled = true;
	}
	
	public void disable()
	{
		this.enabled = false;
	}
	
	public DataNode()
	{
		// base starts as a StringValue, while first, second and name stay null until set or read.
		this.base = new StringValue(StringDecryptor.decrypt(""));
	}
	
	@Override
	public Enumeration keys()
	{
		return children.keys();
	}
	
	@Override
	public NodeMap get(String key)
	{
		return (NodeMap)children.get(key);
	}

	@Override
	public NodeMap remove(String key)
	{
		return (NodeMap)children.remove(key);
	}
	
	@Override
	public void put(String key, NodeMap value)
	{
		// On a duplicate key the stored map absorbs value through merge and remains the stored
		// object; value itself is not kept.
		if (children.containsKey(key))
		{
			NodeMap table = (NodeMap)children.get(key);
			table.merge(value);			
			children.put(key, table);
		}
		else
		{
			children.put(key, value);
		}
	}

	private void putTyped(String key, int iType, String value)
	{
		// Each call builds a new one-entry DataRecord under the same key it is filed under, so
		// repeated calls for one key merge into the map already stored.
		NodeMap table = new DataRecord();
		table.put(key, new TypedValueImpl(iType, value));
		put(key, table);
	}
	
	@Override
	public String toString()
	{
		// Fields are joined with fixed separators; a null field appends as the text null.
		StringBuilder sb = new StringBuilder
			(StringDecryptor.decrypt(""));
		sb.append(StringDecryptor.decrypt(""));
		sb.append(this.base);
		sb.append(StringDecryptor.decrypt(""));		
		sb.append(StringDecryptor.decrypt(""));
		sb.append(this.name);
		sb.append(StringDecryptor.decrypt(""));
		sb.append(this.first);
		sb.append(StringDecryptor.decrypt(""));
		sb.append(this.count);
		sb.append(StringDecryptor.decrypt(""));
		sb.append(this.second);
		sb.append(StringDecryptor.decrypt(""));
		sb.append(this.enabled ? StringDecryptor.decrypt("") 
			: StringDecryptor.decrypt(""));
		sb.append(StringDecryptor.decrypt(""));
		return sb.toString();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeBoolean(this.enabled);
		
		out.writeObject(this.base);
		out.writeObject(this.first);
		out.writeObject(this.name);
		out.writeObject(this.second);
		out.writeInt(this.count);
		
		// The children hashtable goes last, and its keys and maps must be serializable for this
		// write to succeed.
		out.writeObject(this.children);
	}	
}
