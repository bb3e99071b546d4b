/*
 * Manages an append-only history file inside the summary folder of one SyncTarget. Each
 * HistoryRecord is appended as one formatted line, and readTitles scans the file back to collect
 * distinct titles. The cached instance is tied to one target and is rebuilt when another target is
 * requested. When the folder is unknown, the path is not a regular file, or creating the file
 * fails, file is null and each operation does nothing or returns an empty result.
 */
package com.evnorex.personal.sync.history;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class HistoryFile
{
	static final Logger		logger;
	private static final String	fileName;

	static
	{
		logger = LoggerFactory.getLogger(HistoryFile.class);
		fileName = StringDecryptor.decrypt("");
	}

	private File			file;

	private SyncTarget		owner;

	private static HistoryFile	instance	= null;

	// the cached instance is replaced whenever a different target is passed
	public static synchronized HistoryFile getInstance(SyncTarget st)
	{
		// Targets are compared by identity, so an equal but distinct SyncTarget object still
		// causes a new instance to be built.
		if (instance == null || instance.owner != st)
			instance = new HistoryFile(st);

		return instance;
	}

	/**
	 * Empties the history by deleting and recreating the file. If deletion fails nothing changes.
	 * If recreation fails, file becomes null and this instance stops writing until a new one is
	 * built.
	 */
	public synchronized void clearFile()
	{
		if (file != null)
			if (file.delete())
				try
			{
					file.createNewFile();
			}
				catch (Exception e)
			{
					HistoryFile.logger.error(StringDecryptor.decrypt(""), e);
					file = null;
			}
	}

	private HistoryFile(SyncTarget st)
	{
		owner = st;

		String sFolder;
		// A null summary folder leaves the instance without a file.
		if ((sFolder = PersonalFacade.of(st).getSummary()) != null)
		{
			file =
				new File(sFolder + File.separator + StringDecryptor.decrypt(""));
			// An existing directory at that path also disables the instance.
			if (!file.exists())
				try
			{
					file.createNewFile();
			}
				catch (Exception e)
			{
					HistoryFile.logger.error(StringDecryptor.decrypt(""), e);
					file = null;
			}
			else if (!file.isFile())
				file = null;
		}
		else
			file = null;
	}

	/**
	 * Opens the file, appends one line and closes it on every call, so each record reaches disk at
	 * once; errors are only logged.
	 */
	public synchronized void append(HistoryRecord record)
	{
		if (file != null && record != null)
		{
			FileWriter w;

			w = null;
			try
			{
				w = new FileWriter(file, true);
				w.write(record.toString() + StringDecryptor.decrypt(""));
			}
			catch (Exception e1)
			{
				HistoryFile.logger.error(StringDecryptor.decrypt(""), e1);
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
						HistoryFile.logger.error(StringDecryptor.decrypt(""), e2);
				}
			}
		}
	}

	/**
	 * Titles come back in first-seen order, with duplicates dropped through Vector.contains, which
	 * makes the scan quadratic in the number of distinct titles. Lines that fail to parse or have
	 * no title are skipped.
	 */
	public Vector readTitles()
	{
		Vector result;
		result = new Vector();

		if (file != null)
		{
			FileReader r;

			r = null;
			try
			{
				r = new FileReader(file);
				String sBuffer;
				sBuffer = StringDecryptor.decrypt("");
				// one record per line; LF ends a line, CR is skipped
				while (r.ready())
				{
					int k;
					// As in FileEntryStore, a last line lacking a line feed is never parsed.
					if ((k = r.read()) == 10)
					{
						if ((sBuffer = sBuffer.trim()).length() > 0)
						{
							HistoryRecord entry;
							if ((entry = HistoryRecord.parse(sBuffer)) != null)
								if (entry.getTitle() != null)
									if (!result.contains(entry.getTitle()))
										result.add(entry.getTitle());

							sBuffer = StringDecryptor.decrypt("");
						}
					}
					else if (k != 13)
						sBuffer += (char) k;
				}
			}
			catch (Exception e1)
			{
				HistoryFile.logger.error(StringDecryptor.decrypt(""), e1);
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
						HistoryFile.logger.error(StringDecryptor.decrypt(""), e2);
				}
			}
		}

		return result;
	}
}
