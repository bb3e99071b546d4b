package com.evnorex.personal.search;

import java.io.File;
import java.util.Date;

import com.evnorex.searchengine.util.LogFile;

/**
 * Trace of the search display, written to a text file in the temporary
 * folder when debug tracing is on (the debug.search system property).
 */
public final class DebugLog
{
	private static final boolean on = Boolean.getBoolean("debug.search");
	private static final LogFile file =
		new LogFile(new File(System.getProperty("java.io.tmpdir"), "SearchDebug.log").getPath());

	private DebugLog()
	{
	}

	public static void log(String text)
	{
		log(text, false);
	}

	/** withTime: the line starts with the current time. */
	public static void log(String text, boolean withTime)
	{
		if (on)
			file.writeLine(withTime ? new Date() + " " + text : text);
	}

	public static void close()
	{
		if (on)
			file.flush();
	}
}
