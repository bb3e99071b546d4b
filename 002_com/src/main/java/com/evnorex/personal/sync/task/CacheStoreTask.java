/*
 * Adds a node to the task manager's policy when run and removes it on revert. After a successful
 * revert, the next execute2 goes through initModels, which adds the same node again.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

/**
 * Adds a node to the task manager's policy on execute and removes it
 * again on revert.
 */
final class CacheStoreTask extends SyncTask4
{
	private Node2 item;
	/**
	 * Set only by a successful revert, so execute2 takes the redo path instead of the first-run
	 * path.
	 */
	private boolean stored;

	public CacheStoreTask(Node2 item, DatabaseManager context)
	{
		super(StringDecryptor.decrypt(""), context);
		this.item = item;
		stored = false;
	}

	@Override
	public boolean execute2() throws Exception
	{
		if(stored)
		{
			return initModels();
		}

		boolean ok = false;

		TaskManager.getPolicy().addNode(item);
		ok = true;

		return true;
	}

	private boolean initModels() throws Exception
	{
		boolean ok = false;

		TaskManager.getPolicy().addNode(item);
		ok = true;

		return true;
	}

	@Override
	public boolean revert() throws Exception
	{
		boolean ok = false;

		TaskManager.getPolicy().removeNode(item);
		ok = true;

		ok = ok && true;
		if (ok)
		{
			stored = true;
		}

		return ok;
	}

	private static final String tag = StringDecryptor.decrypt("");
}
