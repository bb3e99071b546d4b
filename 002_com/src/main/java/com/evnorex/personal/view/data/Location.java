package com.evnorex.personal.view.data;

import unnamed.StringDecryptor;

/**
 *  represents a location in a particular layout
 */
final class Location extends AttributeList
{
	public static final String TAG_EMPTY = StringDecryptor.decrypt ("");
	
	public static final String TAG_NAME = StringDecryptor.decrypt ("");

	public static final String TAG_LOCATION = StringDecryptor.decrypt ("");
	
	public static final String TAG_X = StringDecryptor.decrypt ("");

	public static final String TAG_Y = StringDecryptor.decrypt ("");

	public static final String TAG_ATTRIBUTES = StringDecryptor.decrypt ("");
	
	/*
	 * diagnostic switches, both off and not read anywhere
	 */
	private static final boolean DEBUG_FLAG = false;

	private static final boolean VERBOSE_FLAG = false;

	/*
	 * name of the location
	 */
	private String name;
	
	/*
	 * x coordinate of the location
	 */
	private double x;

	/*
	 * y coordinate of the location
	 */
	private double y;

	/**
	 * creates a new location with two default attributes
	 * @param  name the name of the location, a default name if null
	 * @param   x the x coordinate
	 * @param   y the y coordinate
	 */
	public Location (String name, double x, double y)
	{
		this.name = (name != null ? name : StringDecryptor.decrypt (""));
		this.x = x;
		this.y = y;

		addAttribute (new Attribute (StringDecryptor.decrypt (""), StringDecryptor.decrypt ("")));
		addAttribute (new Attribute (StringDecryptor.decrypt (""), StringDecryptor.decrypt ("")));
	}

	/**
	 * @return  the x coordinate of the location
	 */
	public double getX ()
	{
		return x;
	}

	/**
	 * @return  the y coordinate of the location
	 */
	public double getY ()
	{
		return y;
	}

	/**
	 * @return  the name of the location
	 */
	public String getName ()
	{
		return name;
	}

	/*
	 * two locations are equal when their names are equal
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals (Object o)
	{
		if (o != null && o instanceof Location)
		{
			Location l = (Location) o;
			return name.equals (l.name);
		}
		else
		{
			return false;
		}
	}

	@Override
	public String toString ()
	{
		String sep = StringDecryptor.decrypt ("");
		String superToString = super.toString ();
		int pos = superToString.indexOf (StringDecryptor.decrypt (""));
		while (pos != -1)
		{
			superToString = new StringBuilder (superToString.substring (0, pos + 1)).append (sep).append (superToString.substring (pos + 1)).toString ();
			pos = superToString.indexOf (StringDecryptor.decrypt (""), pos + sep.length () + 1);
		}
		if (superToString.length () > 0)
		{
			StringBuilder sb = new StringBuilder (StringDecryptor.decrypt ("")).append (name).append (StringDecryptor.decrypt ("")).append (StringDecryptor.decrypt ("")).append (StringDecryptor.decrypt (""));
			sb.append (x).append (StringDecryptor.decrypt (""));
			sb.append (StringDecryptor.decrypt ("")).append (StringDecryptor.decrypt (""));
			sb.append (y).append (StringDecryptor.decrypt (""));
			sb.append (sep).append (superToString).append (StringDecryptor.decrypt (""));
			sb.append (StringDecryptor.decrypt (""));
			sb.append (StringDecryptor.decrypt (""));
			sb.append (StringDecryptor.decrypt (""));
			return sb.toString ();
		}
		else
		{
			StringBuilder sb = new StringBuilder (StringDecryptor.decrypt ("")).append (name).append (StringDecryptor.decrypt ("")).append (StringDecryptor.decrypt ("")).append (StringDecryptor.decrypt (""));
			sb.append (x).append (StringDecryptor.decrypt (""));
			sb.append (StringDecryptor.decrypt ("")).append (StringDecryptor.decrypt (""));
			sb.append (y).append (StringDecryptor.decrypt (""));
			return sb.toString ();
		}
	}
}
