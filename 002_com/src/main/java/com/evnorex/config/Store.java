package com.evnorex.config;

import java.io.File;
import java.io.Serializable;
import java.util.Enumeration;

import com.evnorex.a.errors.ConnectionError;
import com.evnorex.util.Attributes2;
import com.evnorex.wrapper.Archive;

import unnamed.StringDecryptor;

/**
 * <p>The <code>Store</code> class loads the entire content of a store-xml-file in XML format into an internal memory brain.</p>
 * <p>It consists of a group of groups - a name-value-braking datastructure including many leaves.</p>
 * <p>Each data-row and each data-sample has an internal identifier.</p>
 *
 * @see Group
 * @see Leaf
 */
public final class Store extends KeyValueMap implements Serializable
{

	private Archive helper;
	private File file;
	private ConfigReader resolver;
	private Attributes2 map;




	/**
	 * Removes a complete group from store.
	 * @param key a not-null and not-empty key-name-string - any characters-sequence. This string should of course not be empty
	 * @throws Exception in case of a null-name-string or an empty name-string
	 * @see #putEntry(String, Group)
	 * @see #hasEntry(String)
	 */
	public void removeEntry(String key) throws Exception
	{

		if (key == null || key.length() == 0)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}


		map.remove(key);
	}




	/**
	 * Returns the main xml-store-file from which the content has been loaded into the memory brain.
	 * @return the file from which the configuration is taken
	 */
	public File getFile()
	{

		return file;
	}




	/**
	 * <p>Takes the existing configuration-file and loads its parameters into the brain.</p>
	 * @param file the XML-file containing the configuration
	 * @throws Exception whenever the file is missing or some stream or xml-syntax errors occur.
	 */
	public Store(File file) throws Exception
	{

		if (file == null)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		} else if (!file.exists() || !file.isFile())
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}

		
		this.file = file;
		this.helper = new Archive(this);
		this.resolver = new ConfigReader(this);
		this.map = new Attributes2();


		new XmlLoader().parse(this, this.file);
	}




	/**
	 * Returns the archive-object bound to this store.
	 * @return an archive-object for handling the group-store-relation
	 */
	public Archive getHelper()
	{

		return helper;
	}




	/**
	 * Returns the reader bound to this store.
	 * @return the reader object of this store
	 */
	public ConfigReader getResolver()
	{

		return resolver;
	}




	/**
	 * Checks whether a group is exsting in the mapping-datastructure stored.
	 * @param key a not-null and not-empty key-name-string - any characters-sequence. This string should of course not be empty
	 * @return false in case of a missed/not-existing key-name, otherwise true
	 * @see #putEntry(String, Group)
	 */
	public boolean hasEntry(String key)
	{

		return map.contains(key);
	}




	/**
	 * <p>Returns the group-object stored under the given key.</p>
	 * @param key a not-null and not-empty key-name-string - any characters-sequence. This string should of course not be empty
	 * @return the group belonging to the key-string given
	 * @see #hasEntry(String)
	 */
	public Group getEntry(String key)
	{

		return (Group) map.get(key);
	}




	/**
	 * <p>A group-entry is stored - either new or existent.</p>
	 * @param key a not-null and not-empty key-name-string - any characters-sequence. This string should of course not be empty
	 * @param group a not-null group-sample
	 * @throws Exception in case of a null-name-string, an empty name-string, a null group, or name-mismatch between call-string and group
	 * @see #getEntry(String)
	 */
	public void putEntry(String key, Group group) throws Exception
	{

		if (key == null || key.length() == 0)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		} else if (group == null)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		} else if (!key.equals(group.getName()))
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}

	
		map.put(key, group);
	}




	/**
	 * Returns an <code>Enumeration</code> of all values of the data-map. 
	 * @return all stored groups
	 * @see #getEntry(String)
	 */
	public Enumeration entryNames()
	{

		return map.values();
	}




	/**
	 * Returns an <code>Enumeration</code> of all keys /names of the data-map. 
	 * By iterating over this set index-operations can be done simply by calling {@link #getEntry(String)} for each specific key.
	 * @return group-key-collection
	 * @see #getEntry(String)
	 */
	public Enumeration entries()
	{

		return map.keys();
	}




	/**
	 * Returns the number of stored groups.
	 * @return the number of groups
	 */
	public int entryCount()
	{

		return map.size();
	}


}
