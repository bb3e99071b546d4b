/*
 * Remote-mode download whose path is given directly with no local file. DownloadTask therefore
 * does no redirect lookup and, in start, calls downloadIfMissing unless the path begins with
 * either skipped prefix.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

public final class PreviewDownloadTask extends DownloadTask {
	public PreviewDownloadTask
		(Integer ownerId, Node2 item,
		String title, String path, String extension,
		DbSession session) {
		super(tag, ownerId, item,
				title, null, path, extension, DownloadTask.MODE_REMOTE, session);
	}
	private static final String tag =
			LocalizedStrings.getInstance().getStringWithoutMnemonic
				(StringDecryptor.decryptXorString(""));
}
