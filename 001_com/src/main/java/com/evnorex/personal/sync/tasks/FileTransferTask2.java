/*
 * A DownloadTask fixed to MODE_CHECK with a localized label; both constructors pass their
 * arguments through with null as the sixth, and only the first forwards the flag.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import java.io.File;

import unnamed.StringDecryptor;

public final class FileTransferTask2 extends DownloadTask {
	/**
	 * Looked up once when the class loads, so a later change of strings does not update it.
	 */
	private static final String export_flags = LocalizedStrings
			.getInstance().getStringWithoutMnemonic(
					StringDecryptor.decryptXorString(""));

	public FileTransferTask2(Integer id, Node2 node,
			String name, File file, String path,
			boolean flag, DbSession session) {
		super(export_flags, id, node, name, file, null,
				path, MODE_CHECK, flag,
				session);
	}

	public FileTransferTask2(Integer id, Node2 node,
			String name, File file, String path,
			DbSession session) {
		super(export_flags, id, node, name, file, null,
				path, MODE_CHECK, session);
	}
}
