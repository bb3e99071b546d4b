/*
 * Downloads one node into the sync store as a chain of subtasks: an optional IndexTask for the
 * node's status, a MetadataTask, a RecordUpdateTask and a TimestampTask, plus file work in local
 * or remote mode. start builds the chain in that order. If any step fails, start calls execute on
 * the steps already built, in reverse order, and drops them. execute walks the chain in reverse
 * order and then does the file work. Once execute succeeds, the next start calls resume, which
 * restarts the kept subtasks instead of building new ones.
 */
package com.evnorex.personal.sync.tasks;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.ids.PathUtil;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.file.SubtitleFileUtil;

import unnamed.StringDecryptor;

class DownloadTask extends SyncTask3 {
	private Integer ownerId;
	private Node2 item;
	private Integer status;
	private String extension;
	private String title, path;
	private Integer metadataId;
	private Integer mode;
	private static final boolean VERBOSE = true;
	/**
	 * Most code compares mode with equals. MODE_LOCAL works with files under the session cache
	 * directory, MODE_REMOTE calls downloadIfMissing, and MODE_CHECK does no file work in start,
	 * execute or resume.
	 */
	public static final Integer MODE_CHECK = new Integer(2),
			MODE_REMOTE = new Integer(3), MODE_LOCAL = new Integer(1);
	protected DownloadTask(String taskName, Integer ownerId, Node2 item,
			String title, File file, String path, String extension,
			Integer mode, boolean overwrite, DbSession session) {
		super(taskName, session);
		this.ownerId = ownerId;
		this.item = item;
		this.extension = extension;
		status = null;
		metadataId = null;
		// Title is cut to 256 characters. The path is cut to 1024 characters only after it is
		// chosen, and a non-null file wins over the path argument because its store-relative path
		// is used instead.
		this.title = TextLimits.truncate(title, 256);
		if (file != null) this.path = store.relativePath(file);
		else this.path = path;
		this.path = TextLimits.truncate(this.path, 1024);
		this.mode = mode;
		this.overwrite = overwrite;
		folderTask = null;
		metadataTask = null;
		update = null;
		lease = null;
		localStore = null;
		archive = null;
		source = null;
		target = null;
		executed = false;
		// If the redirect registry maps this file to another file, the pair is kept so execute
		// uses a FilePairTask instead of a FileTask. The entry is removed so a later task for the
		// same file does not reuse it.
		if (this.mode.equals(MODE_LOCAL)) {
			FileRedirectRegistry registry = FileRedirectRegistry.getInstance();
			File source = file;
			File target = registry.lookup(source);
			if (source != null && target != null) {
				this.source = source;
				this.target = target;
				registry.remove(source);
			}
		}
		// In check mode, a file under the session cache directory is reported with a printed stack
		// trace naming the title and path, and construction still completes.
		if (this.mode == MODE_CHECK && file.getAbsolutePath().startsWith(session.getCacheDir().getAbsolutePath())) {
			new Exception(StringDecryptor.decryptXorString("") + title + StringDecryptor.decryptXorString("") + path).
					printStackTrace();
		}
	}
	/**
	 * Same as the full constructor, with overwrite set to true.
	 */
	protected DownloadTask(String taskName, Integer ownerId, Node2 item,
			String title, File file, String path, String extension,
			Integer mode, DbSession session) {
		this(taskName, ownerId, item, title, file,
				path, extension, mode, true, session);
	}
	/**
	 * start fills these in the order folderTask, metadataTask, update, lease, and null means the
	 * step was never made or failed to start. folderTask is optional: it is only created when the
	 * status query returns -1.
	 */
	private IndexTask folderTask;
	private MetadataTask metadataTask;
	private RecordUpdateTask update;
	private TimestampTask lease;
	private FileTask localStore;
	private FilePairTask archive;
	private boolean overwrite;
	/**
	 * The redirect pair captured by the constructor; these are either both set or both null.
	 */
	private File source, target;
	/**
	 * Set only by a successful execute, and it sends the next start to resume.
	 */
	private boolean executed;
	/**
	 * Restarts the kept subtasks in creation order, with a null folderTask counting as success. It
	 * then runs execute on whichever file task execute had started, the archive before localStore.
	 */
	private boolean resume() throws Exception {
		boolean succeeded = false;
		if ((folderTask == null || folderTask.start()) &&
				metadataTask != null && metadataTask.start() &&
				update != null && update.start() &&
				lease != null && lease.start()) {
			log(StringDecryptor.decryptXorString("") +getName()+StringDecryptor.decryptXorString("") +metadataId+StringDecryptor.decryptXorString("") +
					title+StringDecryptor.decryptXorString("") +path+StringDecryptor.decryptXorString("") +item+ StringDecryptor.decryptXorString(""));
			if (mode.equals(MODE_LOCAL)) {
				if (archive != null)
					archive.execute();
				else
					if (localStore != null)
						localStore.execute();
			} else if (mode.equals(MODE_REMOTE))
					SubtitleFileUtil.downloadIfMissing(store, item, null, path);
			// Reports the same progress values as start (1, 3), whereas execute reports 3, 3.
			session.getProgress().update(item, metadataId,
					1, 3);
			TaskQueue.getRegistry().notifyChange(item, false);
			TaskQueue.getRegistry().setModified(item, false);
			succeeded = true;
		}
		return succeeded;
	}
	/**
	 * Runs execute on lease, update, metadataTask and then folderTask, stopping at the first
	 * false, with a null folderTask counting as success. Any other null subtask, as after a failed
	 * start, returns false without touching files.
	 */
	@Override
	public boolean execute() throws Exception {
		boolean succeeded = false;
		if (lease != null && lease.execute() &&
				update != null && update.execute() &&
				metadataTask != null && metadataTask.execute() &&
				(folderTask == null || folderTask.execute())) {
			log(StringDecryptor.decryptXorString("") +getName()+StringDecryptor.decryptXorString("") +metadataId+StringDecryptor.decryptXorString("") +
					title+StringDecryptor.decryptXorString("") +path+StringDecryptor.decryptXorString("") +item+ StringDecryptor.decryptXorString(""));
			if (mode.equals(MODE_LOCAL)) {
				// The stored relative path is resolved against the cache directory. A file task
				// that fails to start is set to null so resume skips it, but execute still returns
				// true.
				String localFolder = session.getCacheDir().getAbsolutePath();
				String filePath = PathUtil.resolve(localFolder, path);
				File currentFolder = new File(filePath).getParentFile();
				if (source == null || target == null) {
					localStore = new FileTask(filePath,overwrite, session);
					if (!localStore.start())
						localStore = null;
				} else {
					archive = new FilePairTask(source, target, true, true, session);
					if (!archive.start())
						archive = null;
				}
				// remove the folder if nothing is left in it
				if (currentFolder.exists()) {
					// Only the file's immediate parent is checked; ancestors that become empty are
					// kept.
					File [] files = currentFolder.listFiles();
					if (files.length == 0)
						currentFolder.delete();
				}
			} else if (mode.equals(MODE_REMOTE))
				SubtitleFileUtil.downloadIfMissing(store, item, path, null);
			session.getProgress().update(item, metadataId,
					3, 3);
			TaskQueue.getRegistry().notifyChange(item, false);
			TaskQueue.getRegistry().setModified(item, false);
			succeeded = true;
		}
		if (succeeded)
			executed = true;
		return succeeded;
	}
	/**
	 * On the first call, builds and starts the subtask chain; once executed is set, it replays
	 * through resume instead.
	 */
	@Override
	public boolean start() throws Exception {
		if (executed)
			return resume();
		boolean succeeded = false;
		// Without a positive ownerId and an item, this returns false with no log and no subtasks.
		if (ownerId != null && ownerId  > 0 && item != null) {
			// A result of -1 makes an IndexTask supply the status. If that task fails to start,
			// status stays -1 and the status > 0 check below fails.
			status = session.queryInt(TextFormatter.statusText(), userId,
					item , ValueUtil.toBitFlag(item));
			if (status == -1) {
				folderTask = new IndexTask(item,
						StringDecryptor.decryptXorString(""), true, false, session);
				if (!folderTask.start())
					folderTask = null;
				if (folderTask != null)
					status = folderTask.getStatus();
			}
			// Each failed check in this nest logs its own error and leaves succeeded false, so the
			// rollback block below runs.
			if (status > 0) {
				if (title != null && title.length() > 0) {
					if (path != null && path.length() > 0) {
						if (mode != null) {
							metadataTask = new MetadataTask(ownerId,
									title, path, extension, mode, session);
							if (!metadataTask.start())
								metadataTask = null;
							if (metadataTask != null) {
								// metadataId must be positive to go on. It is kept even if a later
								// step fails and the chain is rolled back, so getResultId can then
								// still return it.
								metadataId = metadataTask.getRecordId();
								if (metadataId != null &&
										metadataId > 0) {
									update = new RecordUpdateTask(ownerId,
											metadataId, status, session);
									if (!update.start())
										update = null;
									if (update != null) {
										lease = new TimestampTask(item, session);
										if (!lease.start())
											lease = null;
										if (lease != null) {
											log(StringDecryptor.decryptXorString("") +getName()+StringDecryptor.decryptXorString("") +
													metadataId+StringDecryptor.decryptXorString("") +title+StringDecryptor.decryptXorString("") +path+StringDecryptor.decryptXorString("") +
													item+ StringDecryptor.decryptXorString("") );
											// The remote download is skipped when the path begins
											// with either of two prefixes.
											if (mode.equals(MODE_REMOTE) &&
													!path.startsWith(StringDecryptor.decryptXorString("")) &&
													!path.startsWith(StringDecryptor.decryptXorString("")))
												SubtitleFileUtil.downloadIfMissing
													(store, item, null, path);
											session.getProgress().update
											(item, metadataId,
													1,
													3);
											TaskQueue.getRegistry().notifyChange(item, false);
											succeeded = true;
										} else
											logger.error(StringDecryptor.decryptXorString(""));
									} else
										logger.error(StringDecryptor.decryptXorString(""));
								} else
									logger.error(StringDecryptor.decryptXorString("") + metadataId);
							} else
								logger.error(StringDecryptor.decryptXorString(""));
						} else
							logger.error(StringDecryptor.decryptXorString(""));
					} else
						logger.error(StringDecryptor.decryptXorString(""));
				} else
					logger.error(StringDecryptor.decryptXorString(""));
			} else
				logger.error(StringDecryptor.decryptXorString(""));
			// Executes the created steps in reverse order and clears them, so a failed start
			// leaves nothing for execute or resume to act on.
			if (!succeeded) {
				if (lease != null) {
					lease.execute();
					lease = null;
				}
				if (update != null) {
					update.execute();
					update = null;
				}
				if (metadataTask != null) {
					metadataTask.execute();
					metadataTask = null;
				}
				if (folderTask != null) {
					folderTask.execute();
					folderTask = null;
				}
			}
		}
		return succeeded;
	}
	/**
	 * Returns the record id from the MetadataTask, or null if start never reached it.
	 */
	public Integer getResultId() {
		return metadataId;
	}
	static final Logger logger =
			LoggerFactory.getLogger(DownloadTask.class);
}
