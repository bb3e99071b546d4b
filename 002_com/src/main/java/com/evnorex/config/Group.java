package com.evnorex.config;

import java.util.Enumeration;

import com.evnorex.a.errors.ConnectionError;
import com.evnorex.util.Attributes2;
import com.evnorex.wrapper.IndexedStore;

import unnamed.StringDecryptor;

/**
 * <p>The <code>Group</code> class bundles some Leafs into a hierarchical-group depending on the same content or identification.</p>
 * <p>It consists of some leaves, which are addressed by a name-value-braking datastructure and of a name-value-map too.</p>
 * <p>Each data-row and each data-sample has a name for easy access.</p>
 * @see Leaf
 * @see Store
 */
public final class Group extends KeyValueMap
{

	private String name;
	private Attributes2 children;
	private IndexedStore handler;




	/**
	 * Creates a new group with a specific name. The leaf-map is empty at first.
	 * @param name a not-<code>null</code> and not-empty string
	 * @throws Exception in case of a <code>null</code> name-string or an empty name-string
	 */
	public Group(String name) throws Exception
	{

		if (name == null || name.length() == 0)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}

		
		this.name = name;
		this.handler = new IndexedStore(this);
		this.children = new Attributes2();
	}




	/**
	 * Returns the name of this group. This name is the internal identifier for accessing it in a store-group too.
	 * @return the name of the group
	 */
	public String getName()
	{

		return name;
	}




	/**
	 * Returns the group-index-handle of this object.
	 * @return a specific object for taking care about the group-leaf-relation
	 */
	public IndexedStore getHandler()
	{

		return handler;
	}




	/**
	 * Checks whether a leaf-name is exsting in the mapping-datastructure stored.
	 * @param name a not-<code>null</code> and not-empty leaf-name-string - any characters-sequence. This string should of course not be empty
	 * @return <code>false</code> in case of a missed/not-existing name, otherwise <code>true</code>
	 * @see #putChild(String, Leaf)
	 */
	public boolean hasChild(String name)
	{

		return children.contains(name);
	}




	/**
	 * Returns the leaf-object stored under the given name.
	 * @param name a not-<code>null</code> and not-empty leaf-name-string - any characters-sequence. This string should of course not be empty
	 * @return the leaf belonging to the name-string given
	 */
	public Leaf getChild(String name)
	{

		return (Leaf) children.get(name);
	}




	/**
	 * <p>A leaf-entry is stored - either new or existent.</p>
	 * @param key a not-<code>null</code> and not-empty name-string - any characters-sequence. This string should of course not be empty
	 * @param child a not-<code>null</code> leaf-sample
	 * @throws Exception in case of a <code>null</code>-name-string, an empty name-string, a <code>null</code> leaf, or name-mismatch between call-string and leaf
	 * @see #hasChild(String)
	 */
	public void putChild(String key, Leaf child) throws Exception
	{

		if (key == null || key.length() == 0)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		} else if (child == null)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		} else if (!key.equals(child.getName()))
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}


		children.put(key, child);
	}




	/**
	 * <p>The leaf-entry with the given name is tried to be removed.</p>
	 * @param name a not-<code>null</code> and not-empty leaf-name-string - any characters-sequence. This string should of course not be empty
	 * @throws Exception in case of a null-name-string or an empty name-string
	 * @see #putChild(String, Leaf)
	 * @see #hasChild(String)
	 */
	public void removeChild(String name) throws Exception
	{

		if (name == null || name.length() == 0)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}


		children.remove(name);
	}




	/**
	 * Returns an <code>Enumeration</code> of all values of the leaf-map. 
	 * @return all stored leaves
	 * @see #getChild(String)
	 */
	public Enumeration childKeys()
	{

		return children.values();
	}




	/**
	 * Returns an <code>Enumeration</code> of all keys of the leaf-map. 
	 * By iterating over this set index-operations can be done simply by calling {@link #getChild(String)} for each specific key.
	 * @return all stored leaf-name-strings
	 * @see #getChild(String)
	 */
	public Enumeration childValues()
	{

		return children.keys();
	}




	/**
	 * Returns the total number of stored leaf-entries.
	 * @return a number from zero to whatever
	 */
	public int childCount()
	{

		return children.size();
	}


}
