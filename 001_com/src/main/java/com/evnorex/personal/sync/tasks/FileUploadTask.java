/*
 * Handles one item linked to a task id. start queries the item's path, then builds a
 * CountCheckTask, a RemoteTask, an optional local FileTask and a TimestampTask, in that order. If
 * a step fails, start executes the steps already built in reverse and drops them. execute runs
 * lease, remote, local and data steps in that order, and once it succeeds the next start calls
 * resume to restart them. Each public entry marks the item active in the task registry and clears
 * that mark before returning.
 */
package com.evnorex.personal.sync.tasks;

import java.io.File;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.ids.PathUtil;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.backup.ProjectSession;

import unnamed.StringDecryptor;

class FileUploadTask extends SyncTask3 {
	private Node2 item;
	private Integer taskId;
	private String path;
	private CountCheckTask dataTask;
	private RemoteTask remoteTask;
	private TimestampTask lease;
	private FileTask localStore;
	/**
	 * MODE_CREATE adds a FileTask under the cache directory, and MODE_SYNC calls
	 * downloadIfMissing; MODE_DELETE does neither.
	 */
	public static final Integer MODE_CREATE = new Integer(1),
			MODE_DELETE = new Integer(2), MODE_SYNC = new Integer(3);
	private Integer mode;
	private boolean overwrite;
	private static final boolean VERBOSE = true;

	/**
	 * Same as the full constructor, with overwrite set to true.
	 */
	protected FileUploadTask(String name, Node2 item,
			Integer taskId, Integer mode, DbSession session) {
		this(name, item, taskId, mode, true, session);
	}
	protected FileUploadTask(String name, Node2 item,
			Integer taskId, Integer mode,
			boolean overwrite, DbSession session) {
		super(name, session);
		this.item = item;
		this.taskId = taskId;
		path = null;
		this.mode = mode;
		this.overwrite = overwrite;
		dataTask = null;
		remoteTask = null;
		localStore = null;
		lease = null;
		executed = false;
	}
	/**
	 * Set only by a successful execute, and it routes the next start to resume.
	 */
	private boolean executed;
	/**
	 * Restarts dataTask and remoteTask first, which are both required. The local file task is
	 * optional and its result is ignored, and the lease must start last for success.
	 */
	private boolean resume() throws Exception {
		boolean succeeded = false;
		TaskQueue.getRegistry().markActive(item);
		if (dataTask != null && dataTask.start() &&
				remoteTask != null && remoteTask.start()) {
			if (localStore != null)
				localStore.start();
			if (lease != null && lease.start()) {
				log(StringDecryptor.decryptXorString("") +getName()+StringDecryptor.decryptXorString("") +
						taskId+StringDecryptor.decryptXorString("") +path+StringDecryptor.decryptXorString("") +item+ StringDecryptor.decryptXorString(""));
				session.getProgress().update
						(item, taskId,
						3, 3);
				TaskQueue.getRegistry().notifyChange(item, false);
				// In sync mode, resume passes the path in the same slot as start, while execute
				// uses the other slot.
				if (mode.equals(MODE_SYNC))
					SubtitleFileUtil.downloadIfMissing(
							store, item, path, null);
				TaskQueue.getRegistry().setModified(item, false);
				succeeded = true;
			}
		}
		TaskQueue.getRegistry().setActive(item, false);
		return succeeded;
	}
	/**
	 * Needs the lease and remote task to execute. localStore's result is ignored, and dataTask
	 * must execute last for success, which then reports progress 1 of 3.
	 */
	@Override
	public boolean execute() throws Exception {
		boolean succeeded = false;
		TaskQueue.getRegistry().markActive(item);
		if (lease != null && lease.execute() && remoteTask != null &&
				remoteTask.execute()) {
			if (localStore != null)
				localStore.execute();
			if (dataTask != null && dataTask.execute()) {
				log(StringDecryptor.decryptXorString("") +getName()+StringDecryptor.decryptXorString("") +
						taskId+StringDecryptor.decryptXorString("") +path+StringDecryptor.decryptXorString("") +item+ StringDecryptor.decryptXorString(""));
				session.getProgress().update
						(item, taskId,
						1, 3);
				TaskQueue.getRegistry().notifyChange(item, false);
				if (mode.equals(MODE_SYNC))
					SubtitleFileUtil.downloadIfMissing(
							store, item, null, path);
				TaskQueue.getRegistry().setModified(item, false);
				succeeded = true;
			}
		}
		if (succeeded)
			executed = true;
		TaskQueue.getRegistry().setActive(item, false);
		return succeeded;
	}
	@Override
	public boolean start() throws Exception {
		// This call runs before the executed check, so resume also gets it.
		RemoteTask.prepare(taskId);
		if (executed)
			return resume();
		boolean succeeded = false;
		TaskQueue.getRegistry().markActive(item);
		if (item != null && taskId != null && taskId > 0 &&
				mode != null) {
			// In create mode, the path is then resolved to an absolute path under the cache
			// directory. Otherwise it stays as queried, and execute and resume pass it on in that
			// form.
			path = session.queryString(
					TextFormatter.tabText(), userId, taskId);
			dataTask = new CountCheckTask(taskId, session);
			if (!dataTask.start())
				dataTask = null;
			if (dataTask != null) {
				remoteTask = new RemoteTask(taskId, session);
				if (!remoteTask.start()) {
					remoteTask = null;
				}
				if (remoteTask != null) {
					if (mode.equals(MODE_CREATE)) {
						String folderPath =
								session.getCacheDir().getAbsolutePath();
						path = PathUtil.resolve(folderPath, path);
						File parentFolder = new File(path).getParentFile();
						localStore = new FileTask(path, overwrite, session);
						if (!localStore.start())
							localStore = null;
						// Deleting the empty parent is tried whether or not the FileTask started.
						FileUtil.deleteEmptyDir(parentFolder);
					}
					lease = new TimestampTask(item, session);
					if (!lease.start())
						lease = null;
					if (lease != null) {
						log(StringDecryptor.decryptXorString("") +getName()+StringDecryptor.decryptXorString("") +
								taskId+StringDecryptor.decryptXorString("") +path+StringDecryptor.decryptXorString("") +item+ StringDecryptor.decryptXorString(""));
						session.getProgress().update
								(item, taskId,
								3, 3);
						// The sync download is skipped for paths with either prefix. The item's
						// storage directory is removed if empty unless keepCache is set.
						if (mode.equals(MODE_SYNC) &&
								!path.startsWith(StringDecryptor.decryptXorString("")) &&
								!path.startsWith(StringDecryptor.decryptXorString(""))) {
							SubtitleFileUtil.downloadIfMissing(store, item, path, null);
							if (!TextFormatter.keepCache)
								FileUtil.deleteEmptyDir(
									new File(store.getFileLocator().getStoragePath(item)));
						}
						TaskQueue.getRegistry().notifyChange(item, false);
						succeeded = true;
					}
				}
			}
			// Executes the created steps in reverse order and clears them, so later calls find
			// nothing half-built.
			if (!succeeded) {
				if (lease != null) {
					lease.execute();
					lease = null;
				}
				if (localStore != null) {
					localStore.execute();
					localStore = null;
				}
				if (remoteTask != null) {
					remoteTask.execute();
					remoteTask = null;
				}
				if (dataTask != null) {
					dataTask.execute();
					dataTask = null;
				}
			}
		}
		TaskQueue.getRegistry().setActive(item, false);
		return succeeded;
	}
}
