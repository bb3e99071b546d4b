/*
 * Applies one database update for an owner and a key, and removes it again. start runs the update
 * with key, version, offset and owner, and succeeds only when at least one row changes. execute
 * runs the removal statement for the owner and key, and once that succeeds, start goes to resume,
 * which reruns the update without the argument checks.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;

import unnamed.StringDecryptor;

final class RecordUpdateTask extends SyncTask3 {
	private Integer owner;
	/**
	 * The constructor always sets offset to 0.
	 */
	private Integer key, version, offset;
	private static final String TAG = StringDecryptor.decryptXorString("");
	private boolean executed;
	/**
	 * Success means the removal changed at least one row. Only that outcome sets executed.
	 */
	@Override
	public boolean execute() throws Exception {
		boolean previouslySucceeded = false;
		if (session.executeUpdate
				(TextFormatter.removalText(), owner, key) > 0) {
			log(StringDecryptor.decryptXorString("") +getName()+StringDecryptor.decryptXorString("") +
					key+ StringDecryptor.decryptXorString("") +offset+ StringDecryptor.decryptXorString("") +version+ StringDecryptor.decryptXorString(""));
			previouslySucceeded = true;
		}
		if (previouslySucceeded)
			executed = true;
		return previouslySucceeded;
	}

	@Override
	public boolean start() throws Exception {
		if (executed)
			return resume();
		boolean previouslySucceeded = false;
		// owner, key and version must all be positive and offset non-null; otherwise no statement
		// runs and start returns false.
		if (owner != null && owner > 0 && key != null &&
				key > 0 && version != null && version > 0 &&
				offset != null && session.executeUpdate
					(TextFormatter.promptText(), key, version, offset, owner) > 0) {
			log(StringDecryptor.decryptXorString("") +getName()+StringDecryptor.decryptXorString("") +
					key+ StringDecryptor.decryptXorString("") +offset+ StringDecryptor.decryptXorString("") +version+ StringDecryptor.decryptXorString(""));
			previouslySucceeded = true;
		}
		return previouslySucceeded;
	}
	public RecordUpdateTask(Integer owner, Integer key,
			Integer version, DbSession session) {
		super(StringDecryptor.decryptXorString(""), session);
		this.owner = owner;
		this.key = key;
		this.version = version;
		this.offset = new Integer(0);
		executed = false;
	}
	/**
	 * Reruns the start update without checking its arguments, relying on the checks from the first
	 * start.
	 */
	private boolean resume() {
		boolean succeeded = false;
		if (session.executeUpdate
				(TextFormatter.promptText(), key,
				version, offset, owner) > 0) {
			log( StringDecryptor.decryptXorString("") +getName()+ StringDecryptor.decryptXorString("") +
					key+ StringDecryptor.decryptXorString("") +offset+ StringDecryptor.decryptXorString("") +version+ StringDecryptor.decryptXorString(""));
			succeeded = true;
		}
		return succeeded;
	}
}
