/*
 * Imports a tagged text file, one trimmed line at a time, into a node tree below a given node,
 * running on its own thread. run() shows a status message and calls readFile(), which passes each
 * line to parseLine(). Lines up to and including the first begin tag are skipped; after that,
 * include and embed lines create nodes, text lines go to the node created last, and begin and end
 * tags push and pop the parent node on nodeStack. run() then always clears the status, refreshes
 * the main frame, resets the BackupState flags and reopens the session's TaskQueue.
 */
package com.evnorex.personal.file;

import com.evnorex.common.text.DbProvider;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.LocalizedStrings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;

import org.apache.commons.lang.StringEscapeUtils;

import unnamed.StringDecryptor;

public final class TreeImporter extends java.lang.Thread
{

	private static String		includeTag	= StringDecryptor.decryptXorString("");

	private static String		beginTag	= StringDecryptor.decryptXorString("");

	private static String		endTag		= StringDecryptor.decryptXorString("");

	private static String		textTag		= StringDecryptor.decryptXorString("");

	private static String		embedTag	= StringDecryptor.decryptXorString("");

	private Node2				lastNode;

	private Node2				currentNode;

	DbProvider					context;

	/**
	 * Parents to return to on end tags; the constructor seeds it with the root, so one unmatched
	 * end tag is absorbed.
	 */
	private LinkedList			nodeStack	= new LinkedList();

	File						sourceFile;

	private boolean				started		= false;

	private void parseLine(String line)
	{
		line = line.trim();
		if (!started)
		{
			// The first begin tag only starts parsing; it does not push a level.
			if (line.startsWith(beginTag))
				started = true;
			return;
		}
		if (line.toString().startsWith(includeTag))
		{
			addEntry(line, true);
		}
		else if (line.startsWith(embedTag))
		{
			addEntry(line, false);
		}
		else if (line.startsWith(textTag))
		{
			addText(line);
		}
		else if (line.startsWith(beginTag))
		{
			// A begin tag makes the node created last the parent for the following entries.
			nodeStack.add(currentNode);
			currentNode = lastNode;
		}
		else if (line.startsWith(endTag))
		{
			// An end tag with an empty stack throws, which readFile catches, ending the import
			// early.
			currentNode = (Node2) nodeStack.removeLast();
		}
	}

	private static String extractName(String line)
	{
		String returnVal = null;
		int end = -1;
		int start = -1;
		int currentPos;
		// Scans backward for the last delimiter that does not form a second marker with the
		// character before it; index 0 is never tested, so currentPos - 1 stays valid.
		for (currentPos = line.length() - 1; currentPos != 0; currentPos--)
		{
			if (line.substring(currentPos, currentPos + 1).equals(
					StringDecryptor.decryptXorString("")))
			{
				if (!line.substring(currentPos - 1, currentPos + 1).equals(
						StringDecryptor.decryptXorString("")))
				{
					end = currentPos;
					break;
				}
			}
		}
		// search backwards from the end delimiter for the start delimiter
		for (currentPos = end - 1; currentPos > 0; currentPos--)
		{
			if (line.substring(currentPos, currentPos + 1).equals(
					StringDecryptor.decryptXorString("")))
			{
				if (!line.substring(currentPos - 1, currentPos + 1).equals(
						StringDecryptor.decryptXorString("")))
				{
					start = currentPos + 1;
					break;
				}
			}
		}
		// Without both delimiters a localized default name is used; if no end was found, the
		// second loop never runs.
		if (start == -1 || end == -1)
		{
			LocalizedStrings bundle = LocalizedStrings.getInstance();
			returnVal = bundle
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		}
		else
		{
			returnVal = line.substring(start, end);
		}
		return returnVal;
	}

	private void readFile()
	{
		try (BufferedReader reader = new BufferedReader(new FileReader(sourceFile)))
		{
			String line = reader.readLine();
			while (line != null)
			{
				parseLine(line);
				line = reader.readLine();
				// Cancellation is checked after each line; nodes already created remain.
				if (BackupState.isCancelRequested())
					break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static String extractValue(String line)
	{
		String returnVal;
		String[] segments = line.split(StringDecryptor.decryptXorString(""));
		// Only a line that splits into exactly two segments yields a value, cut from its trimmed
		// second segment.
		if (segments.length == 2)
		{
			returnVal = segments[1];
			returnVal = returnVal.trim();
			returnVal = returnVal.substring(0, returnVal
					.indexOf(StringDecryptor.decryptXorString("")));
		}
		else
		{
			returnVal = StringDecryptor.decryptXorString("");
		}
		returnVal = returnVal.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor
				.decryptXorString(""));
		return (returnVal);
	}

	@Override
	public synchronized void run()
	{
		try
		{
			LocalizedStrings bundle = LocalizedStrings.getInstance();
			String statusText = bundle
					.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			Launcher.getMainFrame().setStatus(statusText, false);
			readFile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Launcher.getMainFrame().setStatus((String) null, false);
		Launcher.getMainFrame().refresh();
		BackupState.setCancelled(false);
		BackupState.setRunning(false);
		TaskQueue.forSession(context).reopen();
	}

	/**
	 * Creates a new instance of TreeImporter.
	 */
	public TreeImporter(DbProvider context, Node2 currentNode, File file)
	{
		this.context = context;
		sourceFile = file;
		this.currentNode = currentNode;
		nodeStack.add(currentNode);
	}

	private void addText(String line)
	{
		// replaceAll treats the tag as a regular expression; the text goes to lastNode, which is
		// null if no entry came first.
		line = line.replaceAll(textTag, StringDecryptor.decryptXorString(""));
		DocumentFacade dm = new DocumentFacade(context);
		dm.updateTitle(lastNode, line, true, true);
	}

	private static String safeDecode(String text)
	{
		if (text == null)
		{
			return (StringDecryptor.decryptXorString(""));
		}
		// HTML entities in names are turned back into characters; a null name becomes a default
		// string.
		text = StringEscapeUtils.unescapeHtml(text);
		return text;
	}

	private void addEntry(String line, boolean includeFile)
	{
		String name = extractName(line);
		name = safeDecode(name);
		DocumentFacade dm = new DocumentFacade(context);
		// The new node becomes lastNode, so the following text and begin lines apply to it.
		lastNode = dm.createNode(currentNode, name,
				(byte) 1, true).getNode();
		if (includeFile)
		{
			String path = extractValue(line);
			// An include value that passes the URL check is applied with a title extracted from
			// it; any other value is treated as a file path.
			if (SubtitleFileUtil.isValidUrl(path))
			{
				dm.applyChange(lastNode, path, SubtitleFileUtil
						.extractTitle(path, false), false);
			}
			else
			{
				dm.exportWith(lastNode, new File(path), false, false);
			}
		}
		dm.removeCopy(lastNode);
	}

}
