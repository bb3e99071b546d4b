package com.evnorex.config.xml2;

import unnamed.StringDecryptor;

//------------------------------------------------------------------------
// CLASS: NameValuePair
//------------------------------------------------------------------------

/**
 * Used to store parameter values of XML elements found in an
 * XML file.
 */

public final class NameValuePair
{
	private String key;
	private String value;

	/**
	 * Sets the key attribute name.
	 * @param key The name to which the keys value matches.
	 **/
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Sets the value of the attribute corresponding to the key
	 * previously set.
	 * @param value the value of the attribute.
	 **/
 	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Accessor method for the key.
	 * @return String the elements key.
	 */
	public String getKey() {
		return key;
	}
	
	public boolean equals (Object object)
	{
		NameValuePair nameValuePair = (NameValuePair) object;
		if (nameValuePair.key == null || nameValuePair.value == null) {
			return false;
		}
		if (key.equals (nameValuePair.getKey()) &&
		value.equals (nameValuePair.getValue())) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the value of the attribute whose key was previously set.
	 * @return String the elements value.
	 */
 	public String getValue() {
		return value;
	}
	public String toString ()
	{
		StringBuilder buffer = new StringBuilder ();
		buffer.append (StringDecryptor.decrypt(""))
			.append (key)
			.append (StringDecryptor.decrypt(""));
		buffer.append (StringDecryptor.decrypt(""))
			.append (value)
			.append (StringDecryptor.decrypt(""));
		return buffer.toString ();
	}
}
