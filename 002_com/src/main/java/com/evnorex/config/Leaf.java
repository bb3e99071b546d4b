package com.evnorex.config;

import com.evnorex.a.errors.ConnectionError;
import com.evnorex.wrapper.Locator2;

import unnamed.StringDecryptor;

/**
 * <p>The <code>Leaf</code> class describes one specific data-sample of a Store with a name-value-braking datastructure.</p>
 * <p>It consists of a name-value-map where all the data-entries could be arranged. Every name to it is bound to a value. Each data-row has a name.</p>
 * <p>One Leaf is a child of a Group, indeed.
 */
public final class Leaf extends KeyValueMap
{

	private String name;
	private Locator2 helper;




	/**
	 * Returns the name of this leaf. This name is the internal identifier for accessing it in its parent-group.
	 * @return retrieve the name of the leaf
	 */
	public String getName()
	{

		return name;
	}




	/**
	 * Creates a new leaf with just a name. The value-map is empty at first.
	 * @param name a not-null and not-empty string
	 * @throws Exception in case a null name-string or an empty name-string is given.
	 */
	public Leaf(String name) throws Exception
	{

		if (name == null || name.length() == 0)
		{

			throw new ConnectionError(StringDecryptor.decrypt(""));
		}

		this.name = name;
		this.helper = new Locator2(this);
	}




	/**
	 * Returns the helper bound to this leaf.
	 * @return the helper object of this leaf
	 */
	public Locator2 getHelper()
	{

		return helper;
	}




}
