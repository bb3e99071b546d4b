package com.evnorex.common.model.sync;

import com.evnorex.common.text.DbSession;
import com.evnorex.personal.importer.ThoughtStore;
import com.evnorex.personal.sync.tasks.NoOpSyncListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * One sync session: holds its period and key, and receives the records of the archive the server sent back
 * (the item reader in its preview mode calls it once per record). The records are written over the local
 * records of the same names, as the item reader's store mode does; records not held here are counted as
 * skipped. At the end the files that the link records name are copied from the archive's folder into the
 * brain's folder.
 */
public final class RecordCollector {

	public int parsedCount = 0;
	public int skippedCount = 0;
	public int errorCount = 0;
	public int totalCount = 0;
	public int updatedCount = 0;
	public int createdCount = 0;
	public int deletedCount = 0;

	private final DbSession session;
	private final Date fromDate;
	private final Date startTime;
	private final Date backupDate;
	private final NoOpSyncListener notifier;
	private final String ownerName;
	private final ErrorListener listener;
	private final String recordKey;
	/** Most records taken from one archive; -1 for no limit. */
	private final int maxRecords;
	private final ThoughtStore store;
	private final List<String> linkPaths = new ArrayList<String>();
	private String sourceId;
	private String targetPath;
	private String docTitle, docSubtitle, docType;
	private Date docDate;
	private boolean documentRead = false;

	public RecordCollector(DbSession session, Date fromDate, Date startTime, Date backupDate,
			NoOpSyncListener notifier, String ownerName, ErrorListener listener, String recordKey, int maxRecords) {
		this.session = session;
		this.fromDate = fromDate;
		this.startTime = startTime;
		this.backupDate = backupDate;
		this.notifier = notifier;
		this.ownerName = ownerName;
		this.listener = listener;
		this.recordKey = recordKey;
		this.maxRecords = maxRecords;
		this.store = new ThoughtStore(session);
	}

	public Date getFromDate() {
		return fromDate;
	}

	public String getRecordKey() {
		return recordKey;
	}

	public String getOwnerName() {
		return ownerName != null ? ownerName : session.getCurrentName();
	}

	/** The folder the archive was unpacked into. */
	public void setTargetPath(String path) {
		targetPath = path;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	private boolean accept() {
		totalCount++;
		if (maxRecords >= 0 && totalCount > maxRecords) {
			skippedCount++;
			return false;
		}
		return true;
	}

	private void applied(boolean saved) {
		parsedCount++;
		if (saved) {
			updatedCount++;
		} else {
			skippedCount++;
		}
	}

	private void failed(String name, RuntimeException e) {
		errorCount++;
		if (listener != null) {
			listener.logError(name, e);
		}
	}

	public void addNodeRecord(String title, String subtitle, String description, Date created, Date modified,
			Date published, Date updated, int pageCount, int size, int width, Date start, Date end, Date expiry) {
		if (!accept()) return;
		try {
			applied(store.saveEntry(title, subtitle, description, Integer.valueOf(pageCount),
					Integer.valueOf(size), Integer.valueOf(width), end, expiry, start, published, created,
					modified, updated));
		} catch (RuntimeException e) {
			failed(title, e);
		}
	}

	public void addThoughtRecord(String id, String name, String label, int kind, int access, int flags,
			String text, String note, String icon, String link, Date created, Date modified, Date activated,
			Date changed, int status, int color, int order, int level) {
		if (!accept()) return;
		try {
			applied(store.saveThought(id, name, label, kind, access, flags, text, note, icon, link, created,
					modified, activated, changed, status, color, order, level));
		} catch (RuntimeException e) {
			failed(id, e);
		}
	}

	/** Metadata records have no local record to write over: they are counted as skipped. */
	public void addMetadataRecord(String id, String name, String value, Date created, Date modified,
			String owner, Date deleted) {
		if (!accept()) return;
		parsedCount++;
		skippedCount++;
	}

	public void addEntryRecord(String key, String heading, String author, String genre, Date returnDate,
			Date firstDate, Date secondDate) {
		if (!accept()) return;
		try {
			applied(store.attachThought(key, heading, author, genre, returnDate, firstDate, secondDate));
		} catch (RuntimeException e) {
			failed(key, e);
		}
	}

	/** The file of the link is copied at the end (see {@link #finish(String, String, boolean)}). */
	public void addLinkRecord(String id, String name, String target, int kind, String label, String source,
			long size, String path, Date created, Date modified, Date visited) {
		if (!accept()) return;
		parsedCount++;
		if (path != null && path.length() > 0) {
			linkPaths.add(path);
		} else {
			skippedCount++;
		}
	}

	/** A record section ended: the view is brought up to date. */
	public void flush() {
		if (notifier != null) {
			notifier.flush();
		}
	}

	public void setDocumentInfo(String title, String subtitle, String type, Date date) {
		docTitle = title;
		docSubtitle = subtitle;
		docType = type;
		docDate = date;
	}

	/** The whole archive was read. */
	public void finish() {
		documentRead = true;
		flush();
	}

	/**
	 * Copies the files of the link records from the archive's folder into the brain's folder.
	 *
	 * @param fromDir the folder the archive was unpacked into (the target path when null).
	 * @param toDir the brain's folder.
	 * @param overwrite whether a file that is there already is replaced.
	 */
	public void finish(String fromDir, String toDir, boolean overwrite) {
		if (fromDir == null) {
			fromDir = targetPath;
		}
		if (fromDir == null || toDir == null) {
			return;
		}
		File base = new File(toDir);
		for (String path : linkPaths) {
			File from = new File(fromDir, path);
			File to = new File(base, path);
			try {
				if (!from.isFile() || !to.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator)) {
					skippedCount++;
				} else if (to.exists() && !overwrite) {
					skippedCount++;
				} else {
					boolean existed = to.exists();
					FileUtils.copyFile(from, to);
					if (existed) {
						updatedCount++;
					} else {
						createdCount++;
					}
				}
			} catch (IOException e) {
				errorCount++;
				if (listener != null) {
					listener.logError(path, e);
				}
			}
		}
		linkPaths.clear();
	}

	/** @return true when the archive changed local records or files. */
	public boolean hasChanges() {
		return updatedCount + createdCount + deletedCount > 0;
	}
}
