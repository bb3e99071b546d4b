package com.evnorex.personal.view.data;

import java.util.Vector;

import unnamed.StringDecryptor;

/**
 *  abstraction of a substance capable of defining a list of name/value pairs
 */
class AttributeList
{
	/*
	 * list of attributes
	 */
	private Vector attributes = null;

	/**
	 * creates an empty attribute list
	 */
	public AttributeList ()
	{
		attributes = new Vector ();
	}
	
	/**
	 * adds an attribute to the end of the list, replacing an existing attribute with the same name;
	 * null attributes and attributes with the empty name are ignored
	 * 
	 * @param  attribute the attribute to add to list, can be null
	 */
	public void addAttribute (Attribute attribute)
	{
		if (attribute != null && !attribute.getName ().equals (StringDecryptor.decrypt ("")))
		{
			if (attributes.contains (attribute))
			{
				attributes.remove (attribute);
			}
			attributes.add (attribute);
		}
	}

	/**
	 * returns the number of attributes in the list
	 */
	public int size ()
	{
		return attributes.size ();
	}

	/**
	 * @return  true if an attribute with the given name is present, false otherwise
	 * 
	 * @param   name the name of the attribute to search for, can be null
	 */
	public boolean hasAttribute (String name)
	{
		if (name != null && !name.equals (StringDecryptor.decrypt ("")))
		{
			for (int i = 0; i < attributes.size (); i++)
			{
				Attribute a = (Attribute) attributes.get (i);
				if (a.getName ().equals (name))
				{
					return true;
				}
			}
			return false;
		}
		else
		{
			return false;
		}
	}

	/**
	 * @return  the attribute with the given name if it exists, null otherwise
	 * @param   name name of the attribute to search for, can be null
	 */
	public Attribute getAttribute (String name)
	{
		if (name != null && !name.equals (StringDecryptor.decrypt ("")))
		{
			for (int i = 0; i < attributes.size (); i++)
			{
				Attribute a = (Attribute) attributes.get (i);
				if (a.getName ().equals (name))
				{
					return a;
				}
			}
			return null;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * @return  the attribute at index; null if index out of range.
	 */
	public Attribute getAttributeAt (int index)
	{
		if (index >=0 && index < attributes.size ())
		{
			return (Attribute) attributes.get (index);
		}
		else
		{
			return null;
		}
	}

	@Override
	public String toString ()
	{
		String retVal = StringDecryptor.decrypt ("");
		int i = 0;
		while (i < attributes.size ())
		{
			Attribute a = (Attribute) attributes.get (i);
			if (i > 0)
			{
				retVal += StringDecryptor.decrypt ("");
			}
			retVal += a;
			i++;
		}

		return retVal;
	}
}
