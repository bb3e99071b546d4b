package com.evnorex.personal.search;

import java.io.File;
import java.util.Date;

import com.evnorex.searchengine.util.LogFile;

/**
 * The log of one activity (an indexing run) of a brain or window: a text
 * file named after the activity in the temporary folder.
 */
public class ActivityLog
{
	private final Object owner;
	private String name = "Activity";
	private LogFile file;

	/** owner: the brain, session or window whose activity is logged. */
	public ActivityLog(Object owner)
	{
		this.owner = owner;
	}

	public void setName(String name)
	{
		this.name = name;
		file = null;
	}

	public void open()
	{
		if (file == null)
			file = new LogFile(new File(System.getProperty("java.io.tmpdir"), name + ".log").getPath());
	}

	/** Starts the log of the calling thread's run. */
	public void startThreadLog()
	{
		open();
		file.writeLine("[" + Thread.currentThread().getName() + "] " + new Date() + " " + owner);
	}

	public void log(String text)
	{
		open();
		file.writeLine(text);
	}

	public void println(String text)
	{
		log(text);
	}

	public void blankLine()
	{
		log("");
	}

	public void indent()
	{
		open();
		file.setIndent(file.getIndent() + 2);
	}

	public void unindent()
	{
		open();
		file.setIndent(file.getIndent() - 2);
	}

	public void flush()
	{
		if (file != null)
			file.flush();
	}

	public void close()
	{
		flush();
	}
}
