/*
 * Local-mode download of a file already on disk. The path is null because DownloadTask derives it
 * from the file, and the task name is a shared localized string.
 */
package com.evnorex.personal.sync.tasks;

import java.io.File;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

public final class FolderDownloadTask extends DownloadTask {
	/**
	 * overwrite is passed through; the shorter constructor below lets DownloadTask default it to
	 * true.
	 */
	public FolderDownloadTask(Integer ownerId, Node2 item,
			String title, File file, String extension, boolean overwrite,
			DbSession session) {
		super(tag, ownerId, item,
				title, file, null, extension, DownloadTask.MODE_LOCAL,
				overwrite, session);
	}
	public FolderDownloadTask(Integer ownerId, Node2 item,
			String title, File file, String extension, DbSession session) {
		super(tag, ownerId, item,
				title, file, null, extension, DownloadTask.MODE_LOCAL,
				session);
	}
	private static final String tag = LocalizedStrings.getInstance().
			getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
}
