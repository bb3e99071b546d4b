package com.evnorex.personal.view.savedview;

import java.util.Vector;

class PropertyList {
	private Vector properties = new Vector();
	
	/**
	 * Default Ctor.
	 */
	public PropertyList(){}

	/**
	 * Adds a property to this object's list
	 * @param property The property
	 */
	public void addProperty(ViewProperty property)
	{
		// Properties with an empty name are dropped.
		if(property == null || property.getName().equals(""))
			return;		
			
		// A property equal by ViewProperty.equals is removed first, so a replacement moves to the
		// end of the list.
		if(properties.contains(property))
			properties.remove(property);
			
		properties.add(property);
	}

	/**
	 * Retrieves a property based on it's position in the collection.
	 * @param position The position of the property, must be greater 
	 * than or equal to 0 and less than the total number of properties.
	 */
	public ViewProperty getPropertyAt(int position)
	{
		// An out-of-range position gives null rather than an exception.
		if(position >= 0 && position < properties.size())
			return(ViewProperty)properties.get(position);
		else
			return null;	
	}

	/**
	 * Looks for the first property that has the provided name.
	 * @param name The name of the property
	 * @returns The first property with the provided name or
	 * null if one isn't found
	 */
	public ViewProperty findProperty(String name)
	{
		if(name == null || name.equals(""))
			return null;

		// When names repeat, the earliest match wins.
		for(int i = 0; i < properties.size(); ++i)
		{
			ViewProperty property = (ViewProperty)properties.get(i);
			if(property.getName().equals(name))
				return property;
		}

		return null;		
	}

	public boolean hasProperty(String name)
	{
		if(name == null || name.equals(""))
			return false;

		for(int i = 0; i < properties.size(); ++i)
		{
			ViewProperty property = (ViewProperty)properties.get(i);
			if(property.getName().equals(name))
				return true;
		}

		return false;		
	}
			
	/**
	 * Returns the number of properties in this list
	 * @return The number of properties in this list
	 */		
	public int size()
	{
		return properties.size();
	}

	/**
	 * Provides the XML representation of this object
	 * @returns The XML representation of this object.
	 */		
	public String toString()
	{
		String value = "";
		for(int i = 0; i < properties.size(); ++i)
		{
			ViewProperty property = (ViewProperty)properties.get(i);

			// Entries are separated by CRLF with none after the last. An empty list gives "",
			// which the subclasses use to choose a self-closing tag.
			if(i > 0)
				value += "\r\n";
			value += property;							
		}

		return value;
	}	
}
