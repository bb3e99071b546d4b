package com.evnorex.common.model.sync;

import com.evnorex.common.model.ItemStore;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.importer.PersonalDataExporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Set;

/**
 * Writes the local changes of a sync period (the thoughts created or changed between the two dates) into
 * the folder that the sync job packs and uploads. A file left there by an earlier transfer that did not
 * finish is kept and sent again.
 */
public final class FileTransfer {

	static final String CHANGES_FILE = "changes.xml";

	private final DbSession session;
	private final Date fromDate;
	private final Date endDate;
	private final String recordKey;
	private final String ownerName;
	private final long maxFileSize;
	private final File targetDir;
	private final ErrorListener listener;
	private final boolean fullExport;
	private int count = 0;
	private boolean resumed = false;

	public FileTransfer(DbSession session, Date fromDate, Date endDate, String recordKey, String ownerName,
			long maxFileSize, File targetDir, ErrorListener listener, boolean fullExport) {
		this.session = session;
		this.fromDate = fromDate;
		this.endDate = endDate;
		this.recordKey = recordKey;
		this.ownerName = ownerName;
		this.maxFileSize = maxFileSize;
		this.targetDir = targetDir;
		this.listener = listener;
		this.fullExport = fullExport;
	}

	/** @return false when the changes could not be written or are larger than the account allows. */
	public boolean run() {
		ItemStore store = new ItemStore(session);
		Date to = endDate != null ? endDate : new Date();
		Set<Node2> nodes = store.collectNodes(fromDate, to, fromDate, to);
		count = nodes.size();
		File file = new File(targetDir, CHANGES_FILE);
		resumed = file.exists() && file.length() > 0;
		if (!resumed && count > 0) {
			String title = ownerName != null ? ownerName : recordKey;
			PersonalDataExporter exporter = new PersonalDataExporter(session, null, title,
					fullExport ? PersonalDataExporter.MODE_FULL : PersonalDataExporter.MODE_PARTIAL);
			exporter.collect(nodes, false, false, false, true, true, true);
			exporter.export(null);
			Writer writer = null;
			try {
				targetDir.mkdirs();
				writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
				writer.write(exporter.getOutput());
			} catch (Exception e) {
				listener.logError(file.getPath(), e);
				return false;
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException e) {
						listener.logError(file.getPath(), e);
					}
				}
			}
		}
		if (maxFileSize > 0 && file.length() > maxFileSize) {
			listener.logMessage(file.getPath() + " > " + maxFileSize);
			return false;
		}
		listener.logMessage(recordKey + ": " + count);
		return true;
	}

	/** @return the number of thoughts whose changes were written. */
	public int getCount() {
		return count;
	}

	/** @return true when the changes of an earlier, unfinished transfer are sent again. */
	public boolean isResumed() {
		return resumed;
	}
}
