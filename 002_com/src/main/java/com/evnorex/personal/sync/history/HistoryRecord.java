/*
 * Holds one sync history event, made of a title, address, category and timestamp, and converts it
 * to and from a single line. format joins the four values with separators, writing a marker for
 * each null and CompactDate text for the timestamp. parse finds three separators in order and
 * reads the fourth field through DigitDate. Empty fields and fields equal to the marker come back
 * as null.
 */
package com.evnorex.personal.sync.history;

import com.evnorex.personal.date.CompactDate;
import com.evnorex.personal.date.DigitDate;

import java.util.Date;

import unnamed.StringDecryptor;

public final class HistoryRecord
{
	protected Date			timestamp;

	protected String		title;

	protected String		category;

	protected String		address;

	/**
	 * Argument order matches the field order in the text form: title, address, category,
	 * timestamp.
	 */
	public HistoryRecord(String title, String address, String category, Date timestamp)
	{
		this.title = title;
		this.address = address;
		this.category = category;
		this.timestamp = timestamp;
	}

	public String getAddress()
	{
		return address;
	}

	public String getCategory()
	{
		return category;
	}

	@Override
	public String toString()
	{
		return HistoryRecord.format(this);
	}

	public String getTitle()
	{
		return title;
	}

	public Date getTimestamp()
	{
		return timestamp;
	}

	// Four separated fields: title, address, category, timestamp; the empty-value marker maps to null
	public static HistoryRecord parse(String s)
	{
		HistoryRecord result;

		result = null;
		if (s != null)
		{
			int pos;
			if ((pos = s.indexOf(StringDecryptor.decrypt(""))) != -1)
			{
				String title;
				// Fields are trimmed before the empty check, so whitespace-only text also becomes
				// null.
				if ((title = s.substring(0, pos).trim()).length() == 0)
					title = null;
				if (title != null)
					if (title.equals(StringDecryptor.decrypt("")))
						title = null;

				int pos2;
				// Each search starts one character after the previous separator. For example, with
				// the first separator at index 5, the address is substring(6, pos2). A line with
				// fewer than three separators gives null rather than a partial record.
				if ((pos2 = s.indexOf(StringDecryptor.decrypt(""), pos + 1)) != -1)
				{
					String address;
					if ((address = s.substring(pos + 1, pos2).trim()).length() == 0)
						address = null;
					if (address != null)
						if (address.equals(StringDecryptor.decrypt("")))
							address = null;

					int pos3;
					if ((pos3 = s.indexOf(StringDecryptor.decrypt(""), pos2 + 1)) != -1)
					{
						String category;
						if ((category = s.substring(pos2 + 1, pos3).trim()).length() == 0)
							category = null;
						if (category != null)
							if (category.equals(StringDecryptor.decrypt("")))
								category = null;

						String sTimestamp;
						Date timestamp;
						// The timestamp takes everything after the third separator, so any further
						// separators end up inside the date text.
						sTimestamp = s.substring(pos3 + 1).trim();
						timestamp = null;
						if (sTimestamp.length() > 0)
							if (!sTimestamp.equals(StringDecryptor.decrypt("")))
								timestamp = new DigitDate(sTimestamp).getDate();

						result = new HistoryRecord(title, address, category, timestamp);
					}
				}
			}
		}

		return result;
	}

	/**
	 * Fields are not escaped, so title, address and category must not contain the separator if
	 * parse is to recover them.
	 */
	public static String format(HistoryRecord entry)
	{
		String result;

		result = null;
		if (entry != null)
		{
			if (entry.title == null)
				result = StringDecryptor.decrypt("");
			else
				result = entry.title;
			result += StringDecryptor.decrypt("");

			if (entry.address == null)
				result += StringDecryptor.decrypt("");
			else
				result += entry.address;
			result += StringDecryptor.decrypt("");

			if (entry.category == null)
				result += StringDecryptor.decrypt("");
			else
				result += entry.category;
			result += StringDecryptor.decrypt("");

			// A null timestamp becomes the marker, which parse maps back to null.
			if (entry.timestamp == null)
				result += StringDecryptor.decrypt("");
			else
				result += new CompactDate(entry.timestamp);
		}

		return result;
	}
}
