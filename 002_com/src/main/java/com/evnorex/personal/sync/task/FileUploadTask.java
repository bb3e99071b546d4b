/*
 * Passes a localized name, node, source file, target file and database manager to DirectoryTask,
 * which supplies all behaviour; the second constructor also forwards a flag.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import java.io.File;
import unnamed.StringDecryptor;

public final class FileUploadTask extends DirectoryTask {

	/**
	 * Constructs a task instance.
	 */
	public FileUploadTask(Node2 id, File source, File target, DatabaseManager triple) {
		// The name is resolved once, when the class is loaded.
		super(LABEL, id, source, target, triple);

	}

	/**
	 * Constructs a task instance.
	 */
	public FileUploadTask(Node2 id, File source, File target, boolean flag,
			DatabaseManager triple) {
		super(LABEL, id, source, target, flag, triple);

	}

	// Localized task name
	private static final String LABEL = EncodedStrings.getInstance()
			.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	
}
