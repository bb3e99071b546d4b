/*
 * Pairs a file with an optional timestamp and converts it to and from a one-line text form. format
 * writes the absolute path or a marker, then a separator, then the timestamp as CompactDate text
 * or a marker. parse splits the line at the first separator and reads the date back through
 * DigitDate. Equality looks only at the file, so two entries for the same file with different
 * timestamps compare equal.
 */
package com.evnorex.personal.sync.history;

import com.evnorex.personal.date.CompactDate;
import com.evnorex.personal.date.DigitDate;

import java.io.File;
import java.util.Date;

import unnamed.StringDecryptor;

public final class FileEntry
{
	protected File	file;

	protected Date	timestamp;

	public FileEntry(File file, Date timestamp)
	{
		this(file);
		this.timestamp = timestamp;
	}

	/**
	 * Compares files only and ignores timestamps; if either file is null the result is false, even
	 * when an entry is compared with itself.
	 */
	public boolean equals(Object obj)
	{
		boolean result;

		result = false;
		if (obj instanceof FileEntry)
		{
			FileEntry other;
			other = (FileEntry) obj;
			if (other.file != null && file != null)
				result = other.file.equals(file);
		}

		return result;
	}

	public File getFile()
	{
		return file;
	}

	public Date getTimestamp()
	{
		return timestamp;
	}

	public String toString()
	{
		return FileEntry.format(this);
	}

	// Two separated fields: file path and timestamp; entries without a file are rejected
	public static FileEntry parse(String s)
	{
		FileEntry result;

		result = null;
		if (s != null)
		{
			int pos;
			// The timestamp field starts one character after the first separator and runs to the
			// end of the line.
			if ((pos = s.indexOf(StringDecryptor.decrypt(""))) != -1)
			{
				String sFile;
				String sTimestamp;
				File file;
				Date timestamp;
				sFile = s.substring(0, pos).trim();
				sTimestamp = s.substring(pos + 1).trim();
				file = null;
				timestamp = null;
				// Empty fields and fields equal to the marker stay null, and a line whose file
				// field ends up null yields no entry at all.
				if (sFile.length() > 0)
					if (!sFile.equals(StringDecryptor.decrypt("")))
						file = new File(sFile);
				if (sTimestamp.length() > 0)
					if (!sTimestamp.equals(StringDecryptor.decrypt("")))
						timestamp = new DigitDate(sTimestamp).getDate();

				if (file != null)
					result = new FileEntry(file, timestamp);
			}
		}

		return result;
	}

	public static String format(FileEntry entry)
	{
		String result;

		result = null;
		if (entry != null)
		{
			if (entry.file == null)
				result = StringDecryptor.decrypt("");
			else
				result = entry.file.getAbsolutePath();
			// The separator is added even when the file is null, so the output always has both
			// fields.
			result += StringDecryptor.decrypt("");

			if (entry.timestamp == null)
				result += StringDecryptor.decrypt("");
			else
				result += new CompactDate(entry.timestamp);
		}

		return result;
	}

	/**
	 * Leaves the timestamp null; the two-argument constructor chains here and then sets it.
	 */
	public FileEntry(File file)
	{
		this.file = file;
		this.timestamp = null;
	}
}
