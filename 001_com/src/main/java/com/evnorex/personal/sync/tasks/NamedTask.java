/*
 * Configures an ItemSyncTask that carries only a node and a title, with every other option null or
 * false. The public constructor uses a localized task name, and the protected one lets subclasses
 * supply their own.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.Messages;
import unnamed.StringDecryptor;

public class NamedTask extends ItemSyncTask {
	private static final String NAME = Messages.getInstance().getString(StringDecryptor
			.decryptXorString(""));

	public NamedTask(Node2 node, String title, DbSession db) {
		super(NAME, node, false, null, null, title, null, null, null, null,
				null, false, db);
	}

	protected NamedTask(String name, Node2 node, String title, DbSession db) {
		super(name, node, false, null, null, title, null, null, null, null,
				null, false, db);
	}
}
