package com.evnorex.personal.view.savedview;

/**
 * A named value of a saved view or of a thought in it. Two properties are the same when their
 * names are the same, so adding a property replaces the one of that name.
 */
public final class ViewProperty
{
	private String name;
	private String value;

	public ViewProperty(String name, String value)
	{
		this.name = (name != null ? name : "");
		this.value = (value != null ? value : "");
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public boolean equals(Object object)
	{
		if(object == null || !(object instanceof ViewProperty))
			return false;
		return name.equals(((ViewProperty)object).name);
	}

	public int hashCode()
	{
		return name.hashCode();
	}

	/**
	 * Provides the XML representation of this object
	 * @returns The XML representation of this object.
	 */
	public String toString()
	{
		return "<Property name=\"" + escape(name) + "\" value=\"" + escape(value) + "\"/>";
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
