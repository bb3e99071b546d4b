/*
 * Wraps an optional FileLogger. The constructor creates it on a file inside the folder given by
 * DocumentFacade.getCurrentValue only when the facade reports an open document, and leaves it null
 * otherwise. Each method that touches the logger checks for null first, so without a document
 * every call does nothing. The pause counter moves in steps of two, and the logger receives it
 * only once, as the indent set at construction.
 */
package com.evnorex.personal.cache;

import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.config.table.FileLogger;

import java.io.File;

import unnamed.StringDecryptor;

/**
 * Writes text to a log file kept in the folder of the open document.
 * No log is created when no document is open.
 */
public final class StartupLog {

	protected FileLogger cache;
	protected int pauseCount = 0;
	protected static final int PAUSE_STEP = 2;
	protected static final String TAG =  StringDecryptor.decryptXorString("");


	public void resetPause() {
		pauseCount = 0;

	}

	public StartupLog(DbProvider context) {
		super();
		String token = null;
		DocumentFacade server = null;

		server = DocumentFacade.enumerateLinks(context);
		if (server.isOpen()) {
			String parent = server.getCurrentValue();

			token = parent + File.separator + StringDecryptor.decryptXorString("");
			cache = new FileLogger(token);
			cache.setIndent(pauseCount);
		}
		else {
			cache = null;
		}
	}

	public void flush() {
		if (cache != null) {
			cache.reset();
		}
	}


	public void decrementPause() {
		// The counter is lowered only when at least one step remains, so it never goes below zero:
		// 4 becomes 2, and 0 stays 0.
		if (pauseCount >= PAUSE_STEP) {
			pauseCount -= PAUSE_STEP;
		}
	}


	public void appendText(String line) {
		if (cache != null) {
				cache.write(line);
		}

	}

	public void incrementPause() {
		pauseCount += PAUSE_STEP;
	}


	public void closeCache(DbProvider context) {
		if (cache != null) {
			cache.newLine();
		}
	}


	public void writeText(String line) {
		if (cache != null) {
				cache.writeLine(line);
		}
	}

	/** Writes the line to the log, as writeText does. */
	public void append(String line) {
		writeText(line);
	}

	public void write(String line) {
		writeText(line);
	}


	public int getPauseCount() {
		return pauseCount;
	}


	public File getCacheFile(DbProvider context) {
		File file;

		if (cache != null) {
			file = cache.getFile();
		}
		else {
			file = null;
		}
		return file;
	}


}
