package com.evnorex.personal.search;

import java.io.File;

import com.evnorex.searchengine.util.LogFile;

/**
 * The program's indexing log: a text file in the temporary folder that is
 * written while logging is on (start() to stop) and grouped in indented
 * sections.
 */
public final class AppLog
{
	private static final LogFile file =
		new LogFile(new File(System.getProperty("java.io.tmpdir"), "AppLog.log").getPath());
	private static boolean on;

	private AppLog()
	{
	}

	/** Starts logging in a new log. */
	public static void start()
	{
		reset();
		on = true;
	}

	public static void startLog()
	{
		on = true;
	}

	public static void stopLog()
	{
		flush();
		on = false;
	}

	/** Empties the log. */
	public static void reset()
	{
		file.delete();
		file.setIndent(0);
	}

	public static void write(String text)
	{
		if (on)
			file.writeLine(text);
	}

	public static void log(String text)
	{
		write(text);
	}

	public static void beginSection()
	{
		file.setIndent(file.getIndent() + 2);
	}

	public static void endSection()
	{
		file.setIndent(file.getIndent() - 2);
	}

	public static void flush()
	{
		file.flush();
	}

	public static void close()
	{
		stopLog();
	}
}
