package com.evnorex.config;

import java.util.Enumeration;

import com.evnorex.a.errors.ConnectionError;
import com.evnorex.util.Attributes2;

import unnamed.StringDecryptor;

/**
 * <p><code>KeyValueMap</code> is a class based upon the philosophy of maps.
 * It provides all basic functionality needed to build a class inheriting data-values from a sequence of key-value-strings.</p>
 * @see Group
 */
public class KeyValueMap
{

	private Attributes2 map = new Attributes2();




	/**
	 * Returns the stored value of a given key-name.
	 * @param key a not-null and not-empty name-string - any characters-sequence. This string should of course not be empty
	 * @return the value belonging to the key-string given
	 */
	public final String get(String key)
	{

		return (String) map.get(key);
		
		
	}




	/**
	 * <p>A key-value-pair is stored - either new or existent.
	 * Both strings can be seen as any bulk of character-data.</p>
	 * @param key a not-null and not-empty name-string - any characters-sequence. This string should of course not be empty.
	 * @param value a not-null data-string - any characters-sequence. This string may be empty in fact.
	 * @throws Exception in case of a null-name-string, an empty name-string or a null-value-string
	 * @see KeyValueMap#containsKey(String)
	 */
	public final void put(String key, String value) throws Exception
	{

		if (key == null || key.length() == 0)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		} else if (value == null)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}
		
		
		map.put(key, value);
	}




	/**
	 * <p>A key-value-pair is tried to be removed by its passed name-string.</p>
	 * @param key a not-null and not-empty name-string - any characters-sequence. This string should of course not be empty
	 * @throws Exception in case of a null-name-string or an empty name-string.
	 * @see KeyValueMap#put(String, String)
	 * @see KeyValueMap#containsKey(String)
	 */
	public final void remove(String key) throws Exception
	{

		if (key == null || key.length() == 0)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}

		
		map.remove(key);
	}




	/**
	 * Returns an Enumeration of all keys of the data-map. 
	 * By iterating over this set index-operations can easily be done by calling KeyValueMap.get(String) for each specific key.
	 * @return all available name-value-pair-keys
	 * @see KeyValueMap#get(String)
	 */
	public final Enumeration keys()
	{

		return map.keys();
	}




	/**
	 * Checks whether a name is exsting in the mapping-datastructure stored.
	 * @param key a not-null and not-empty name-string - any characters-sequence. This string should of course not be empty
	 * @return false in case of a missed/not-existing key-name, otherwise true
	 * @see KeyValueMap#put(String, String)
	 */
	public final boolean containsKey(String key)
	{

		return map.contains(key);
	}




	/**
	 * Returns the number of stored entries.
	 * @return the number of entries in the map
	 */
	public final int size()
	{

		return map.size();
	}


}
