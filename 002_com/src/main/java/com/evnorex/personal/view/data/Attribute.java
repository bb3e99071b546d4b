package com.evnorex.personal.view.data;

import unnamed.StringDecryptor;

/**
 *  a name/value pair that can be attached to a layout or to a location within a layout
 */
final class Attribute
{
	public static final String EMPTY_NAME = StringDecryptor.decrypt ("");
	
	public static final String EMPTY_VALUE = StringDecryptor.decrypt ("");

	public static final String DEFAULT_VALUE = StringDecryptor.decrypt ("");

	/*
	 * name of attribute
	 */
	private String name;
	
	/*
	 * value of attribute
	 */
	private String value;
	
	/**
	 * creates an attribute from a name/value pair
	 * 
	 * @param  name  name of attribute, a default name if null
	 * @param  value value of attribute, a default value if null
	 */
	public Attribute (String name, String value)
	{
		this.name = (name != null ? name : StringDecryptor.decrypt (""));
		this.value = (value != null ? value : StringDecryptor.decrypt (""));
	}

	/**
	 * two attributes are equal when their names are equal
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals (Object o)
	{
		if (o != null && o instanceof Attribute)
		{
			Attribute a = (Attribute) o;
			return name.equals (a.name);
		}
		else
		{
			return false;
		}
	}

	/**
	 * @return  the name of the attribute
	 */
	public String getName ()
	{
		return name;
	}

	@Override
	public String toString ()
	{
		StringBuilder sb = new StringBuilder (StringDecryptor.decrypt ("")).append (name).append (StringDecryptor.decrypt ("")).append (StringDecryptor.decrypt ("")).append (StringDecryptor.decrypt (""));
		sb.append (value).append (StringDecryptor.decrypt (""));
		return sb.toString ();
	}

	/**
	 * @return  the value of the attribute
	 */
	public String getValue ()
	{
		return value;
	}
}
