/*
 * Wraps a node as a DictionaryProvider whose code is the node's string and whose display name is a
 * preview text; it has no engine, fields or formats. One constructor takes the preview directly.
 * The other reads the preview from the store for the key and leaves it null for a null key.
 */
package com.evnorex.personal.content;

import com.evnorex.common.text.DbProvider;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;

import unnamed.StringCipher;

public final class ResourceSource implements DictionaryProvider
{
	private Node2 resource;
	
	private String value;
	
	@Override
	public Object getEngine()
	{
		return null;
	}

	@Override
	public String getLanguage()
	{
		return StringCipher.decode("");
	}

	/**
	 * 
	 * @param field
	 * @return
	 */
	@Override
	public DictionarySource lookup(String field)
	{
		return null;
	}

	public ResourceSource(Node2 resource, String value)
	{
		this.resource = resource;
		
		this.value = value;
	}
	
	@Override
	public String[] getSupportedFormats()
	{
		return null;
	}

	public ResourceSource(DbProvider context, Node2 key)
	{
		resource = key;
		
		value = null;
		
		if (resource != null)
		{
			DocumentFacade store = DocumentFacade.enumerateLinks(context);
			
			value = store.getPreview(key);
		}
	}

	@Override
	public String getDirectory()
	{
		return StringCipher.decode("");
	}

	@Override
	public String getCode()
	{
		// A null resource gives a null code, for either constructor.
		return (resource != null) ? resource.toString() : null;
	}

	@Override
	public String getDisplayName()
	{
		return value;
	}
}
