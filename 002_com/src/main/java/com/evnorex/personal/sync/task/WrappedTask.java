package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

final class WrappedTask extends InstallTask {

	/**
	 * Constructs a task instance with the flag set.
	 */
	public WrappedTask(Node2 id, Integer priority,
			DatabaseManager triple) {
		this(id, priority, ALWAYS, triple);
	}

	/**
	 * Constructs a task instance.
	 */
	public WrappedTask(Node2 id, Integer priority,
			boolean forceInstall, DatabaseManager triple) {
		super(LABEL, id, priority,
				PRIORITY_LOW, forceInstall, triple);
	}

	/** Localized task name */
	private static final String LABEL = EncodedStrings.getInstance()
			.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

	/** Flag used by the three-argument constructor */
	private static final boolean ALWAYS = true;
	
}
