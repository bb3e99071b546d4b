package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;

/**
 * One step made of a task and the task that follows it at once (a label set right after its item was
 * transferred): start carries out both, in order; execute takes both back, the later one first.
 */
final class ChildTask extends SyncTask3 {
	private SyncTask3 first;
	private SyncTask3 second;

	ChildTask(SyncTask3 first, SyncTask3 second, DbSession session) {
		super(second.getName(), session);
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean start() throws Exception {
		return first.start() && second.start();
	}

	@Override
	public boolean execute() throws Exception {
		return second.execute() && first.execute();
	}
}
