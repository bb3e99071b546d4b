/*
 * Holds a key's stored content converted from HTML to plain text, and exposes it both as the
 * engine and as a DictionaryProvider field. The constructor reads the content only for a non-null
 * key and a positive index. A read or conversion failure is logged and leaves content null.
 * getSupportedFormats() and lookup() offer the resource and content fields only when each is set,
 * and isEmpty() reports blank text.
 */
package com.evnorex.personal.content;

import com.evnorex.common.text.DbProvider;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.dates.HtmlText;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringCipher;

public final class TextSource implements DictionaryProvider
{
	private int index = 0;
	
	public static final String RESOURCE_FIELD = StringCipher.decode("");
	
	private Node2 resource = null;
	
	public static final String CONTENT_FIELD = StringCipher.decode("");
	
	private String content = null;
	
	static final Logger log = LoggerFactory.getLogger(
		TextSource.class);
	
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
		if (field != null)
		{
			if ((field.equals(StringCipher.decode(""))) && (resource != null))
			{
				try
				{
					return new DictionarySource(StringCipher.decode(""), resource.toString());
				}
				catch (Exception e)
				{
					log.error(StringCipher.decode("")
						, e);
					
					return null;
				}
			}
			else if ((field.equals(StringCipher.decode(""))) && (content != null))
			{
				try
				{
					return new DictionarySource(StringCipher.decode(""), content);
				}
				catch (Exception e)
				{
					log.error(StringCipher.decode("")
						, e);
					
					return null;
				}				
			}
		}
		return null;
	}

	@Override
	public String getCode()
	{
		// The index is only kept as the code; the content is read by key alone.
		return (index > 0) ? Integer.toString(index) : null;
	}

	/**
	 * 
	 * @param context
	 * @param key
	 * @param index
	 */
	public TextSource(DbProvider context, Node2 key, int index)
	{
		if ((key != null) && (index > 0))
		{
			DocumentFacade store = DocumentFacade.enumerateLinks(context);
			
			resource = key;
			
			this.index = index;
			
			try
			{
				// Any exception from the read or the conversion leaves content null while resource
				// stays set.
				content = HtmlText.toPlainText(store.readContent(resource));
			}
			catch (Exception e)
			{
				log.error(StringCipher.decode("")
					, e);
			}
		}
	}

	@Override
	public String getDirectory()
	{
		return StringCipher.decode("");
	}

	@Override
	public String[] getSupportedFormats()
	{
		// Returns two names, one name or null, depending on which of resource and content are set.
		// For example, a key whose read failed yields just the resource field.
		if ((resource != null) && (content != null))
		{
			String[] fields = new String[2];

			fields[0] = StringCipher.decode("");

			fields[1] = StringCipher.decode("");
			
			return fields;			
		}
		else if (resource != null)
		{
			String[] fields = new String[1];

			fields[0] = StringCipher.decode("");
			
			return fields;			
		}
		else if (content != null)
		{
			String[] fields = new String[1];

			fields[0] = StringCipher.decode("");
			
			return fields;			
		}		
		else
		{
			return null;
		}
	}

	@Override
	public Object getEngine()
	{
		// The engine is the plain-text String itself, not a Reader as ContentReader returns.
		return content;
	}

	@Override
	public String getDisplayName()
	{
		return null;
	}
	
	public boolean isEmpty()
	{
		// Whitespace-only text counts as empty, and so does a failed or skipped read.
		return (content == null) || (content.trim().length() == 0);
	}
}
