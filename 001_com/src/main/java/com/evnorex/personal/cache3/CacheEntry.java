/*
 * Tracks one file tied to a key and a positive index, and keeps that file's database record
 * current. store() looks the index up in the database and compares the recorded timestamp and
 * length fields with the file's last-modified time and size. It writes a fresh ContentReader
 * record only when the record or either field is missing, or when a value differs. isValid() and
 * equals() let CacheManager and Preloader decide which entries to keep and spot duplicates, since
 * Vector.contains relies on equals.
 */
package com.evnorex.personal.cache3;

import com.evnorex.common.text.DbProvider;
import com.evnorex.store.Database;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.content.ContentReader;
import com.evnorex.personal.dates.Timestamp2;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringCipher;

public final class CacheEntry
{
	private Node2 key;
	 
	private DbProvider context;
	
	static final Logger log = LoggerFactory.getLogger(
		CacheEntry.class);
	
	private int index;
	
	private File file;
	
	/**
	 * Returns true only when a record was written. It returns false when the database is
	 * unavailable, when the record is already current, or when the write throws; the exception is
	 * logged, not rethrown.
	 */
	public boolean store()
	{
		log.info(new StringBuilder(StringCipher.decode(""))
		 .append(key)
		 .append(StringCipher.decode(""))
		 .append(index)
		 .append(StringCipher.decode(""))
		 .append(file)
		 .append(StringCipher.decode("")).toString());
		
		Database db = Database.getInstance(
				StringCipher.decode(""));
		
		if (db != null)
		{
			boolean modified = false;
			
			DictionaryProvider content = db.findRecord(StringCipher.decode(""),
				Integer.toString(index),
				StringCipher.decode(""));

			if (content == null)
			{
				modified = true;
			}
			else
			{
				DictionarySource timestamp = content.lookup(
					StringCipher.decode(""));

				if (timestamp == null)
				{
					modified = true;
				}
				else
				{
					DictionarySource length = content.lookup(
						StringCipher.decode(""));
					
					if (length == null)
					{
						modified = true;
					}
					else
					{
						// compare the stored timestamp and length with the file on disk
						String stamp1 = new Timestamp2(file.lastModified()).getText();
						
						String stamp2 = Long.toString(file.length());
						
						// Both values are compared as text: the timestamp as formatted by
						// Timestamp2 and the length as a decimal string, matching how
						// ContentReader formats the fields it records.
						if ((!stamp1.equals(timestamp.getText())) || (!stamp2.equals(length.getText())))
						{
							modified = true;
						}
					}
				}
			}
			
			if (modified)
			{
				try
				{
					log.info(new StringBuilder(StringCipher.decode(""))
						.append(key)
						.append(StringCipher.decode(""))
						.append(index)
						.append(StringCipher.decode(""))
						.append(file)
						.append(StringCipher.decode("")).toString());
					
					// The record is built from context, key and index alone, and ContentReader
					// resolves the file again itself, so the file field serves only the comparison
					// above.
					db.writeRecord(new ContentReader(
						context, key, index), 
						false,
						false);
					
					return true;
				}
				catch (Exception e)
				{
					log.error(StringCipher.decode("")
						, e);
				}
			}
		}
		
		return false;
	}
		
	public CacheEntry(DbProvider context, Node2 key, int index, File file)
	{
		this.context = context;
		
		this.key = key;
		
		this.index = index;
		
		this.file = file;
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (other instanceof CacheEntry)
		{
			CacheEntry entry = (CacheEntry)other;

			// Equality covers key, index and file but not context. If this entry's key or file is
			// null, this line throws NullPointerException.
			if ((key.equals(entry.key)) &&
				(index == entry.index) &&
				(file.equals(entry.file)))
			{
				return true;
			}
		}
		return false;
	}

	public boolean isValid()
	{
		// An entry is valid only if the store reports the key as locked, the index is above zero,
		// and the file exists and is not a directory. A null file makes the entry invalid.
		boolean exists = DocumentFacade.enumerateLinks(context).isLocked(key);
		
		boolean found = false;
		
		if (file != null)
		{
			found = (file.exists()) && (!file.isDirectory());
		}
		
		return ((exists) && (index > 0) && found);
	}
}
