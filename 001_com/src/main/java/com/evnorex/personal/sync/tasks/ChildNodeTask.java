/*
 * Sets up the inherited CreateNodeTask with an item id and a title, passing null and 1 for two
 * fixed arguments.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;

import unnamed.StringDecryptor;

final class ChildNodeTask extends com.evnorex.personal.data.sync.tasks.CreateNodeTask {

	private final static String label2= StringDecryptor.decryptXorString("");
	
	/**
	 * Returns the inherited getItem result.
	 */
	public Node2 applyChild() {		
		return getItem();
	}
	

	public ChildNodeTask(Integer itemId, String title, DbSession sqldb) {							
		super(label2, itemId, null, title, new Integer(1), sqldb);
	}
}
