/*
 * Holds the dates recorded for one item of a given ItemKind: five are set once through the
 * constructor, and the backup, restore, content and view dates are set later through setters.
 */
package com.evnorex.common.model.history;

import java.util.Date;

/**
 * Timestamps for added, modified, deleted, touched & latest activity (content and view dates).
 */
public final class ChangeTimestamps {
	Date created;
	Date modified;
	Date deleted;
	private Date backupTime;
	private Date restoreTime;
	ItemKind key;
	Date touched;
	Date latest;
	private Date contentDate;
	private Date viewDate;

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

	/**
	 * Arguments map by position: data1 to created, data2 to modified, data3 to deleted, data4 to
	 * touched and data5 to latest; the dates that only have setters start as null.
	 */
	public ChangeTimestamps(ItemKind itemType, Date data1, Date data2,
			Date data3, Date data4, Date data5) {
		key = itemType;
		created = data1;
		modified = data2;
		deleted = data3;
		touched = data4;
		latest = data5;
	}

	public Date getContentDate() {
		return contentDate;
	}

	public void setContentDate(Date contentDate) {
		this.contentDate = contentDate;
	}

	public Date getViewDate() {
		return viewDate;
	}

	public void setViewDate(Date viewDate) {
		this.viewDate = viewDate;
	}

}
