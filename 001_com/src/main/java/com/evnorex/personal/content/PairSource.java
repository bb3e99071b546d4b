/*
 * Represents a pair of distinct nodes as a DictionaryProvider. Its code is a key built from both
 * node strings, lower number first, and its only field reports a revision number. buildKey()
 * orders the nodes so the same pair gives the same code whichever order they arrive in. split()
 * turns a dotted key back into two nodes through the store.
 */
package com.evnorex.personal.content;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringCipher;

public final class PairSource implements DictionaryProvider
{
	protected String key;
	
	protected int revision;
	
	static final Logger log = LoggerFactory.getLogger(
		PairSource.class);
	
	protected String name;
		
	public static final String DISPLAY_TAG = StringCipher.decode("");
	
	public PairSource(Node2 key1, Node2 key2, int revision, String name)
	{
		// buildKey returns null for a null node or for two nodes with equal strings, and getCode()
		// is then null.
		this.key = buildKey(key1, key2);
		
		this.revision = revision;
		
		this.name = name;
	}
	
	/**
	 * Splits a dotted pair key into its two nodes.
	 * 
	 * @param value
	 * @return the two nodes, or null if the value holds no dot
	 */
	public static Node2[] split(String value)
	{
		Node2[] keys = null;
		
		if (value != null)
		{
			// The value is split at the first dot only, so for 12.34.56 part1 is 12 and part2 is
			// 34.56.
			int position = value.indexOf('.');
			
			if (position != -1)
			{
				String part1 = value.substring(0, position);
				
				String part2 = value.substring(position + 1);
				
				keys = new Node2[2];
				
				keys[0] = DocumentFacade.getNodeByKey(
					part1);
				
				keys[1] = DocumentFacade.getNodeByKey(
					part2);
			}
		}
		return keys;
	}
	
	@Override
	public String getDisplayName()
	{
		return name;
	}
	
	@Override
	public Object getEngine()
	{
		return null;
	}
	
	/**
	 * 
	 * @param key1
	 * @param key2
	 * @return
	 */
	public static String buildKey(Node2 key1, Node2 key2)
	{
		String key = null;
		
		if ((key1 != null) &&
			(key2 != null) && 
			(!key1.toString().equals(key2.toString())))
		{
			int a = ValueUtil.intOrDefault(key1);
			
			int b = ValueUtil.intOrDefault(key2);
			
			// Order is decided by ValueUtil.intOrDefault of each node, so for nodes numbered 7 and
			// 3 the key starts with 3 either way. Equal numbers with different strings put key2
			// first.
			if (a < b)
			{
				key = new StringBuilder(String.valueOf(key1.toString()))
					.append(StringCipher.decode(""))
					.append(key2.toString()).toString();
			}
			else
			{
				key = new StringBuilder(String.valueOf(key2.toString()))
					.append(StringCipher.decode(""))
					.append(key1.toString()).toString();
			}
		}
		
		return key;
	}

	@Override
	public String getCode()
	{
		return key;
	}

	@Override
	public String[] getSupportedFormats()
	{
		String[] fields = new String[1];

		fields[0] = StringCipher.decode("");
		
		return fields;
	}

	@Override
	public String getDirectory()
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
		// Only one field name is answered, with the revision as a decimal string; any other field,
		// or null, returns null.
		if ((field != null) && (field.equals(StringCipher.decode(""))))
		{
			try
			{
				return new DictionarySource(
					StringCipher.decode(""), 
					Integer.toString(revision));
			}
			catch (Exception e)
			{
				log.error(StringCipher.decode("")
					, e);
				
				return null;
			}
		}
		return null;
	}

	@Override
	public String getLanguage()
	{
		return StringCipher.decode("");
	}
}
