/*
 * Gives LevelTask a localized name and a zero third argument, and answers false from shouldSkip
 * for whatever task is passed.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

public final class NoopTask extends LevelTask {

	/**
	 * Constructs a task instance.
	 */
	public NoopTask(Node2 id, DatabaseManager triple) {
		super(LABEL, id, new Integer(0), triple);
	}

	/**
	 * @see com.evnorex.personal.sync.task.LevelTask#shouldSkip(com.evnorex.personal.sync.task.SyncTask4)
	 */
	@Override
	public boolean shouldSkip(SyncTask4 task) {
		
		// The argument is not examined, so null also gives false.
		return false;
	}
	
	// Localized task name
	private static final String LABEL = EncodedStrings
			.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));

}
