package com.evnorex.personal.view.data;

import java.util.Vector;

import unnamed.StringDecryptor;

/**
 *  a layout: a list of locations together with its own attributes
 */
final class Layout extends AttributeList
{
	public static final String TAG_LAYOUT_ROOT = StringDecryptor.decrypt ("");

	public static final String TAG_LAYOUT_NAME = StringDecryptor.decrypt ("");

	public static final String TAG_LAYOUT_ITEM = StringDecryptor.decrypt ("");

	/*
	 * list of locations that are in the layout
	 */
	private Vector locations;

	/**
	 * creates a new layout
	 */
	public Layout ()
	{
		super ();
		locations = new Vector ();
	}
	
	/**
	 * adds a location to the end of the layout, replacing an existing location with the same name;
	 * null locations and locations with the empty name are ignored
	 * 
	 * @param  location the location to add, can be null
	 */
	public void addLocation (Location location)
	{
		if (location != null && !location.getName ().equals (StringDecryptor.decrypt ("")))
		{
			if (locations.contains (location))
			{
				locations.remove (location);
			}
			locations.add (location);
		}
	}

	/**
	 * @return  the number of locations in the layout
	 */
	public int getLocationCount ()
	{
		return locations.size ();
	}

	/**
	 * @return  true if there is a location with the given name, false otherwise
	 * @param   name name of the location to search for, can be null
	 */
	public boolean hasLocation (String name)
	{
		if (name != null && !name.equals (StringDecryptor.decrypt ("")))
		{
			for (int i = 0; i < locations.size (); i++)
			{
				Location l = (Location) locations.get (i);
				if (l.getName ().equals (name))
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
	 * returns the first location whose visibility attribute is set
	 * 
	 * @return  null if there is no visible location
	 */
	public Location findVisibleLocation ()
	{
		for (int i = 0; i < locations.size(); i++)
		{
			Location l = (Location) locations.get (i);
			Attribute a = l.getAttribute (StringDecryptor.decrypt (""));
			boolean visible = false;
			if (a != null)
			{
				visible = isVisibleFlag (a.getValue ());
			}
			if (visible)
			{
				return l;
			}
		}
		return null;
	}

	/**
	 * @return  the location with the given name if there is one, null otherwise
	 * @param   name name of the location to search for, can be null
	 */
	public Location getLocationByName (String name)
	{
		if (name != null && !name.equals (StringDecryptor.decrypt ("")))
		{
			for (int i = 0; i < locations.size (); i++)
			{
				Location l = (Location) locations.get (i);
				if (l.getName ().equals (name))
				{
					return l;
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
	 * @return  the location at the given index, null if index out of range
	 * @param   index  the index of the location to get
	 */
	public Location getLocation (int index)
	{
		if (index >= 0 && index < locations.size ())
		{
			return (Location) locations.get (index);
		}
		else
		{
			return null;
		}
	}

	@Override
	public String toString ()
	{
		String sep = StringDecryptor.decrypt ("");
		String retVal1 = super.toString ();
		int pos = retVal1.indexOf (StringDecryptor.decrypt (""));
		while (pos != -1)
		{
			retVal1 = new StringBuilder (retVal1.substring (0, pos + 1)).append (sep).append (retVal1.substring (pos + 1)).toString ();
			pos = retVal1.indexOf (StringDecryptor.decrypt (""), pos + sep.length () + 1);
		}
		String retVal2 = StringDecryptor.decrypt ("");
		int i = 0;
		while (i < locations.size ())
		{
			Location l = (Location) locations.get (i);
			if (i > 0)
			{
				retVal2 += StringDecryptor.decrypt ("");
			}
			retVal2 += l;
			i++;
		}
		pos = retVal2.indexOf (StringDecryptor.decrypt (""));
		while (pos != -1)
		{
			retVal2 = new StringBuilder (retVal2.substring (0, pos + 1)).append (sep).append (retVal2.substring (pos + 1)).toString ();
			pos = retVal2.indexOf (StringDecryptor.decrypt (""), pos + sep.length () + 1);
		}
		String retVal = StringDecryptor.decrypt ("");
		if (retVal1.length () > 0 || retVal2.length () > 0)
		{
			retVal = StringDecryptor.decrypt ("");
			retVal += (retVal1.length () > 0 ? new StringBuilder (sep).append (retVal1).append (StringDecryptor.decrypt ("")).toString() : StringDecryptor.decrypt (""));
			retVal += (retVal2.length () > 0 ? new StringBuilder (sep).append (retVal2).append (StringDecryptor.decrypt ("")).toString () : StringDecryptor.decrypt (""));
			retVal += StringDecryptor.decrypt ("");
			retVal += StringDecryptor.decrypt ("");
			retVal += StringDecryptor.decrypt ("");
		}

		return retVal;
	}
	
	/**
	 * @return true if the trimmed value matches the visible marker, ignoring case; false otherwise
	 * @param  val current string value of the flag, can be null
	 */
	public static boolean isVisibleFlag (String val)
	{
		if (val != null)
		{
			String value = val.trim ();
			return (value.equalsIgnoreCase (StringDecryptor.decrypt ("")));
		}
		else
		{
			return false;
		}
	}
}
