package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

public final class NamedTask extends LabeledTask {

	/**
	 * Constructs a task instance with the given name.
	 */
	protected NamedTask(String name, Node2 id, Integer priority,
			boolean safe, DatabaseManager triple) {
		super(name, id, false, null, null, null, null, null, null, null,
				priority, safe, triple);
	}

	/**
	 * Constructs a task instance with the localized task name.
	 */
	public NamedTask(Node2 id, Integer priority,
			boolean gateway, DatabaseManager triple) {
		super(LABEL, id, false, null, null, null, null, null, null, null,
				priority, gateway, triple);
	}

	// Localized task name
	private static final String LABEL = EncodedStrings.getInstance()
	.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
}
