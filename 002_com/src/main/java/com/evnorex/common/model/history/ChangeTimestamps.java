package com.evnorex.common.model.history;

import java.util.Date;

/**
 * Timestamps for added, modified, synced, exported & deleted.
 */
public final class ChangeTimestamps {
	Date createdAt;
	Date modifiedAt;
	Date syncedAt;
	private Date backupTime;
	private Date restoreTime;
	ItemKind type;
	Date exportedAt;
	Date deletedAt;

	public Date getBackupTime() {
		return backupTime;
	}

	public Date getRestoreTime() {
		return restoreTime;
	}

	public void setRestoreTime(Date restoreTime) {
		this.restoreTime = restoreTime;
	}

	public void setBackupTime(Date backupTime) {
		this.backupTime = backupTime;
	}

	public ChangeTimestamps(ItemKind itemType, Date data1, Date data2,
			Date data3, Date data4, Date data5) {
		type = itemType;
		createdAt = data1;
		modifiedAt = data2;
		syncedAt = data3;
		exportedAt = data4;
		deletedAt = data5;
	}

}
