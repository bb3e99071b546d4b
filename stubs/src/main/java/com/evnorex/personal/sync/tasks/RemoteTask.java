// Stand-in for the sync server's side of an upload (a server that commands the transfer): no such server is
// reached from here, so the step is never done and start and execute report failure, as FileUploadTask handles.
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;

import unnamed.StringDecryptor;

/**
 * The step of an upload that the sync server carries out for the task with the given id. This program has no sync
 * server to reach: the step is never done, so start and execute report failure and the callers take their other
 * steps back.
 */
final class RemoteTask extends SyncTask3 {
	private Integer taskId;

	RemoteTask(Integer taskId, DbSession session) {
		super(StringDecryptor.decryptXorString(""), session);
		this.taskId = taskId;
	}

	/** Readies the server side of the task; without a sync server there is nothing to ready. */
	static void prepare(Integer taskId) {
		log.debug(StringDecryptor.decryptXorString("") + taskId);
	}

	@Override
	public boolean start() throws Exception {
		log.warn(StringDecryptor.decryptXorString("") + taskId);
		return false;
	}

	@Override
	public boolean execute() throws Exception {
		log.warn(StringDecryptor.decryptXorString("") + taskId);
		return false;
	}
}
