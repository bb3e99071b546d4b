package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;

import unnamed.StringDecryptor;

/**
 * The record of a downloaded file of the owner (its title, path, extension and mode). start adds it and reads back
 * its id; execute takes it back; start after execute adds it again under the same id.
 */
final class MetadataTask extends SyncTask3 {
	private Integer ownerId;
	private String title, path, extension;
	private Integer mode;
	private Integer recordId;
	private boolean executed;

	MetadataTask(Integer ownerId, String title, String path, String extension,
			Integer mode, DbSession session) {
		super(StringDecryptor.decryptXorString(""), session);
		this.ownerId = ownerId;
		this.title = TextLimits.truncate(title, 256);
		this.path = TextLimits.truncate(path, 1024);
		this.extension = extension;
		this.mode = mode;
		recordId = null;
		executed = false;
	}

	@Override
	public boolean start() throws Exception {
		if (executed)
			return resume();
		boolean succeeded = false;
		if (ownerId != null && ownerId > 0 && title != null && path != null && mode != null) {
			int id = db.updateArgs(TextFormatter.fileRecordInsertSql(),
					new Object[] { ownerId, title, path, extension, mode }, true);
			if (id > 0) {
				recordId = new Integer(id);
				log(StringDecryptor.decryptXorString("") + getName() + StringDecryptor.decryptXorString("") + recordId);
				succeeded = true;
			}
		}
		return succeeded;
	}

	@Override
	public boolean execute() throws Exception {
		boolean succeeded = false;
		if (recordId != null && db.executeUpdate(TextFormatter.fileRecordDeleteSql(), ownerId, recordId) > 0) {
			log(StringDecryptor.decryptXorString("") + getName() + StringDecryptor.decryptXorString("") + recordId);
			succeeded = true;
		}
		if (succeeded)
			executed = true;
		return succeeded;
	}

	private boolean resume() {
		boolean succeeded = false;
		if (db.executeUpdate(TextFormatter.fileRecordRestoreSql(), recordId, ownerId, title, path, extension, mode) > 0) {
			log(StringDecryptor.decryptXorString("") + getName() + StringDecryptor.decryptXorString("") + recordId);
			succeeded = true;
		}
		return succeeded;
	}

	public Integer getRecordId() {
		return recordId;
	}
}
