/*
 * Removes a node's storage folder when it is empty and can recreate it. execute() resolves the
 * folder through TimedTask.getFolderPath() and returns false for a null node or path. It succeeds
 * when the folder is missing or was empty and got deleted; a folder with entries in it, or a path
 * naming a plain file, gives false. undo() recreates the folder with mkdirs(). After a successful
 * execute(), later calls go through retryDirectory(), which repeats the emptiness check on the
 * same path.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

import java.io.File;

import org.apache.commons.io.FileUtils;

final class DirectoryTask extends SyncTask3 {
	private Node2 source;
	private File dir;
	private static final String PATH_NAME = StringDecryptor
			.decryptXorString("");
	private boolean done;

	public DirectoryTask(Node2 source, DbSession db) {
		super(StringDecryptor.decryptXorString(""), db);
		this.source = source;
		this.dir = null;
		this.done = false;
	}

	/**
	 * Succeeds if the folder already exists or mkdirs() creates it. dir must already have been set
	 * by execute().
	 */
	private boolean ensureDirectory() {
		boolean rc = false;

		if (dir.exists()) {
			rc = true;
		} else {
			rc = dir.mkdirs();
		}

		return rc;
	}

	// A missing directory counts as removed; an empty one gets deleted
	private boolean isEmptyDirectory() throws Exception {
		boolean empty = false;

		if (!dir.exists()) {
			empty = true;
		} else if (dir.isDirectory()) {
			File[] contents = dir.listFiles();

			// listFiles() returns null on an I/O error, which is treated here as not empty.
			if (contents != null) {
				if (contents.length == 0) {
					FileUtils.deleteDirectory(dir);
					empty = true;
				}
			}
		}

		return empty;
	}

	@Override
	public boolean execute() throws Exception {
		if (done) {
			return this.retryDirectory();
		}
		String path;

		if (source == null) {
			return false;
		}

		if ((path = TimedTask.getFolderPath(source)) == null) {
			return false;
		}

		dir = new File(path);

		if (this.isEmptyDirectory()) {
			log(StringDecryptor.decryptXorString("")
					+ describe()
					+ StringDecryptor.decryptXorString("")
					+ dir);

			done = true;
		}

		return done;
	}

	private boolean retryDirectory() throws Exception {
		boolean rc = false;
		if (this.isEmptyDirectory()) {
			log(StringDecryptor.decryptXorString("")
					+ describe()
					+ StringDecryptor.decryptXorString("")
					+ dir);
			rc = true;
		}
		return rc;
	}

	@Override
	public boolean undo() throws Exception {
		boolean rc = false;
		if (ensureDirectory()) {
			log(StringDecryptor.decryptXorString("")
					+ describe()
					+ StringDecryptor.decryptXorString("")
					+ dir);
			rc = true;
		}

		return rc;
	}
}
