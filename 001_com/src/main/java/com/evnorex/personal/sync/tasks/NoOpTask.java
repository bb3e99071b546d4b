package com.evnorex.personal.sync.tasks;

import unnamed.StringDecryptor;

/**
 * <h2>NoOpTask</h2>
 * <p>
 * 	A null task implementation.
 * </p>
 */
public final class NoOpTask extends SyncTask3 {

	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#execute()
	 */
	@Override
	public boolean execute() throws Exception {
		return true;
	}

	
	public NoOpTask() {
		super( StringDecryptor.decryptXorString( "" ));
	}

	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		return true;
	}

}
