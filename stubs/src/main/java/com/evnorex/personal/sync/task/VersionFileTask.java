// Stand-in for the sync server's side of an install (a server that hands out the file version), as RemoteTask is
// for an upload: no such server is reached from here, so the step is never done and execute2 and revert report
// failure, as InstallTask handles.
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;

import unnamed.StringDecryptor;

/**
 * The step of an install that the sync server carries out for the file version. This program has no sync server
 * to reach: the step is never done, so execute2 and revert report failure and the callers take their other steps
 * back.
 */
final class VersionFileTask extends SyncTask4 {
	private Integer version;

	VersionFileTask(Integer version, DatabaseManager context) {
		super(StringDecryptor.decrypt(""), context);
		this.version = version;
	}

	/** Readies the server side of the install; without a sync server there is nothing to ready. */
	static void prepare(Integer version) {
		logDebug(StringDecryptor.decrypt("") + version);
	}

	@Override
	public boolean execute2() throws Exception {
		LOG.warn(StringDecryptor.decrypt("") + version);
		return false;
	}

	@Override
	public boolean revert() throws Exception {
		LOG.warn(StringDecryptor.decrypt("") + version);
		return false;
	}
}
