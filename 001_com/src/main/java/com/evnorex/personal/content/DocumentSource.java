/*
 * Exposes a stored document for a key as a DictionaryProvider that carries only a code and a
 * display name; it has no engine, fields or formats. The constructor asks the store to find or
 * create the document with both flags false, and takes the key's description as the display name.
 */
package com.evnorex.personal.content;

import com.evnorex.common.text.DbProvider;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;

import unnamed.StringCipher;

public final class DocumentSource implements DictionaryProvider
{
	protected String location = null;
	
	@Override
	public String getDirectory()
	{
		return StringCipher.decode("");
	}
	
	protected Thought document = null;
	
	public DocumentSource(DbProvider context, Node2 key)
	{
		if (key != null)
		{
			DocumentFacade store = DocumentFacade.enumerateLinks(context);
			
			this.document = store.findOrCreate(key, false, false);
			
			location = store.getDescriptionOf(key);
		}
	}

	@Override
	public Object getEngine()
	{
		return null;
	}

	@Override
	public String getCode()
	{
		// Both the code and the display name are null whenever document is null, as it is for a
		// null key.
		return (document != null) ? document.getId().toString() : null;
	}

	@Override
	public String getDisplayName()
	{
		return (document != null) ? location : null;
	}

	@Override
	public String[] getSupportedFormats()
	{
		return null;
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

	@Override
	public String getLanguage()
	{
		return StringCipher.decode("");
	}
}
