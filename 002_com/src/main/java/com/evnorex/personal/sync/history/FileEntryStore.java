/*
 * Keeps one process-wide list of FileEntry values, ordered by when each file was last added, and
 * mirrors it to a fixed file on disk. The constructor reads that file line by line through
 * FileEntry.parse and addEntry while the loading flag suppresses writes. After that, each addEntry
 * and removeAt rewrites the whole file through saveToFile. Adding an entry for a file already
 * present first removes the older entry, so each non-null file appears at most once and the newest
 * is last.
 */
package com.evnorex.personal.sync.history;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FileEntryStore
{
	static final Logger		logger;
	private static final String	fileName;

	static
	{
		logger = LoggerFactory.getLogger(FileEntryStore.class);
		fileName = StringDecryptor.decrypt("");
	}

	private static FileEntryStore	instance	= null;

	/**
	 * Synchronized, so concurrent first calls build only one instance and load the file once.
	 */
	public static synchronized FileEntryStore getInstance()
	{
		if (instance == null)
			instance = new FileEntryStore();

		return instance;
	}

	protected Vector	entries;

	// true while the store is filled from disk, so entries are not written back meanwhile
	protected boolean	loading;

	protected FileEntryStore()
	{
		entries = new Vector();

		loading = true;
		logger.info(StringDecryptor.decrypt(""));
		loadFromFile();
		if (count() > 0)
		{
			logger.debug(StringDecryptor.decrypt("") + count() +
				StringDecryptor.decrypt(""));
			// Logs each loaded entry at debug level using its formatted text.
			for (int i = 0; i < count(); i++)
				logger.debug(StringDecryptor.decrypt("") + getEntry(i));
		}
		else
			logger.debug(StringDecryptor.decrypt(""));
		logger.debug(StringDecryptor.decrypt(""));
		loading = false;
	}

	/**
	 * Matching uses FileEntry.equals, which compares files alone, so re-adding a file with a new
	 * timestamp moves it to the end with the new value; null input is ignored.
	 */
	public synchronized void addEntry(FileEntry fileEntry)
	{
		if (fileEntry != null)
		{
			int i;
			if ((i = entries.indexOf(fileEntry)) != -1)
				entries.remove(i);
			entries.add(fileEntry);
			if (!loading)
				saveToFile();
		}
	}

	/**
	 * Returns null rather than throwing for an index outside 0 to count()-1.
	 */
	public FileEntry getEntry(int i)
	{
		FileEntry result;

		result = null;
		if (i >= 0 && i < entries.size())
			result = (FileEntry) entries.get(i);

		return result;
	}

	public int count()
	{
		return entries.size();
	}

	/**
	 * Called only from addEntry and removeAt, which hold the store lock. It deletes and recreates
	 * the file and writes each entry followed by a terminator. Failures are only logged, so the
	 * list in memory keeps the change even if the disk copy does not.
	 */
	protected void saveToFile()
	{
		File f;
		f = new File(StringDecryptor.decrypt(""));
		if (f.exists())
			f.delete();
		try
		{
			f.createNewFile();
			if (f.exists())
			{
				FileWriter w;

				w = null;
				try
				{
					// Append mode on a freshly created, empty file, so the file ends up holding
					// just the current list.
					w = new FileWriter(f, true);
					for (int i = 0; i < count(); i++)
						w.write(getEntry(i).toString() + StringDecryptor.decrypt(""));
				}
				catch (Exception e1)
				{
					FileEntryStore.logger.error(StringDecryptor.decrypt(""), e1);
				}
				finally
				{
					if (w != null)
						try
					{
							w.close();
					}
						catch (Exception e2)
					{
							FileEntryStore.logger.error(StringDecryptor.decrypt(""), e2);
					}
				}
			}
		}
		catch (Exception e)
		{
			FileEntryStore.logger.error(StringDecryptor.decrypt(""), e);
		}
	}

	/**
	 * A missing file leaves the list empty.
	 */
	protected void loadFromFile()
	{
		File f;
		f = new File(StringDecryptor.decrypt(""));
		if (f.exists())
		{
			FileReader r;

			r = null;
			try
			{
				r = new FileReader(f);
				String sBuffer;
				sBuffer = StringDecryptor.decrypt("");
				// one entry per line; LF ends a line, CR is skipped
				while (r.ready())
				{
					int k;
					// Text after the last line feed is never parsed, so a final line without a
					// terminator is dropped.
					if ((k = r.read()) == 10)
					{
						if ((sBuffer = sBuffer.trim()).length() > 0)
						{
							// Lines that FileEntry.parse rejects give null, which addEntry
							// ignores.
							addEntry(FileEntry.parse(sBuffer));

							sBuffer = StringDecryptor.decrypt("");
						}
					}
					else if (k != 13)
						sBuffer += (char) k;
				}
			}
			catch (Exception e1)
			{
				FileEntryStore.logger.error(StringDecryptor.decrypt(""), e1);
			}
			finally
			{
				if (r != null)
					try
				{
						r.close();
				}
					catch (Exception e2)
				{
						FileEntryStore.logger.error(StringDecryptor.decrypt(""), e2);
				}
			}
		}
	}

	/**
	 * Matches by file only and returns -1 for null.
	 */
	public int indexOf(FileEntry fileEntry)
	{
		int result;

		result = -1;
		if (fileEntry != null)
			result = entries.indexOf(fileEntry);

		return result;
	}

	public boolean contains(FileEntry fileEntry)
	{
		boolean result;

		result = false;
		if (fileEntry != null)
			result = entries.contains(fileEntry);

		return result;
	}

	/**
	 * Out-of-range indexes are ignored and trigger no save.
	 */
	public synchronized void removeAt(int i)
	{
		if (i >= 0 && i < entries.size())
		{
			entries.remove(i);
			if (!loading)
				saveToFile();
		}
	}
}
