/*
 * Updates a date record for an item under a label and holds a lease on the item, while accepting a
 * closely timed ItemTransferTask as a child step. start runs a DateUpdateJob and a TimestampTask
 * and records the start time. execute starts a FileCleanupJob, then executes the lease and the
 * date job and clears the start time. After execute succeeds, the next start calls resume, which
 * reverses the cleanup and restarts both kept jobs. handleResult only accepts transfers while the
 * start time is set.
 */
package com.evnorex.personal.sync.tasks;

import java.util.Date;

import com.evnorex.common.events.ListenerRegistry;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

public final class SyncTask4 extends SyncTask3 {
	private String label;
	private ChildTask childTask;
	private DateUpdateJob metadataTask;
	private TimestampTask lease;
	private FileCleanupJob checkTask;
	private Node2 item;
	private Date startedAt;
	private boolean started;
	/**
	 * The largest gap, in milliseconds, between a transfer's completion and this task's start.
	 */
	private static final long TIMEOUT_MS = 15000L;
	/**
	 * For example, a start at 20000 ms and a completion at 8000 ms differ by 12000 ≤ 15000, so the
	 * transfer is accepted. A completion at 21000 ms falls after the start and is rejected. The
	 * items themselves are only checked for null, not compared.
	 */
	@Override
	public boolean handleResult(SyncTask3 task) {
		boolean handled = false;
		if (task instanceof ItemTransferTask) {
			ItemTransferTask itemTransferTask = (ItemTransferTask)task;
			if (item == null || itemTransferTask.getItem() == null)
				handled = false;
			else {
				// only a transfer that finished shortly before this task started
				boolean recent = startedAt != null &&
					itemTransferTask.getCompletedAt() != null &&
					startedAt.getTime() >= itemTransferTask.getCompletedAt().getTime() &&
					startedAt.getTime() - itemTransferTask.getCompletedAt().getTime() <= TIMEOUT_MS;
				if (recent) {
					childTask = new ChildTask(itemTransferTask, this, session);
					handled = true;
				}
			}
		}
		return handled;
	}
	public SyncTask4(Node2 item, String label, DbSession session) {
		super(TAG, session);
		this.item = item;
		// The label is cut to 512 characters and also names the FileCleanupJob that execute makes.
		this.label = TextLimits.truncate(label, 512);
		metadataTask = null;
		lease = null;
		checkTask = null;
		childTask = null;
		startedAt = null;
		started = false;
	}
	/**
	 * Needs an item and a label. If the lease fails, the date job is executed and dropped. On
	 * success, startedAt opens the window that handleResult checks.
	 */
	@Override
	public boolean start() throws Exception {
		if (started)
			return resume();
		boolean succeeded = false;
		if (item != null && label != null) {
			metadataTask = new DateUpdateJob(item, label, session);
			if (!metadataTask.start())
				metadataTask = null;
			if (metadataTask != null) {
				lease = new TimestampTask(item, session);
				if (!lease.start())
					lease = null;
				if (lease != null) {
					log(StringDecryptor.decryptXorString("") +getName()+StringDecryptor.decryptXorString("") +
							label+StringDecryptor.decryptXorString("") +item);
					TaskQueue.getRegistry().notifyChange(item, false);
					TaskQueue.getRegistry().notifyAdded(item);
					startedAt = new Date();
					succeeded = true;
				}
			}
			if (!succeeded) {
				if (lease != null) {
					lease.execute();
					lease = null;
				}
				if (metadataTask != null) {
					metadataTask.execute();
					metadataTask = null;
				}
			}
		}
		return succeeded;
	}
	/**
	 * Executes the cleanup job that execute started, then restarts the date job and the lease.
	 * startedAt stays null here, so no later child is accepted.
	 */
	private boolean resume() throws Exception {
		boolean succeeded = false;
		if (checkTask != null && checkTask.execute() &&
				metadataTask != null && metadataTask.start() &&
				lease != null && lease.start()) {
			log(StringDecryptor.decryptXorString("") +getName()+StringDecryptor.decryptXorString("") +
					label+StringDecryptor.decryptXorString("") +
					item);
			TaskQueue.getRegistry().notifyChange(item, false);
			TaskQueue.getRegistry().notifyAdded(item);
			ListenerRegistry.dispatch
				(session.getCurrentName(), item, false);
			succeeded = true;
		}
		return succeeded;
	}
	/**
	 * A new cleanup job is built on each call. If the lease or the date job fails afterwards, that
	 * job is executed again and dropped.
	 */
	@Override
	public boolean execute() throws Exception {
		boolean succeeded = false;
		checkTask = new FileCleanupJob(label, false, session);
		if (!checkTask.start())
			checkTask = null;
		if (checkTask != null && lease != null && lease.execute() &&
				metadataTask != null && metadataTask.execute()) {
			log(StringDecryptor.decryptXorString("") +getName()+
					StringDecryptor.decryptXorString("") +label+StringDecryptor.decryptXorString("") +
					item);
			TaskQueue.getRegistry().notifyChange(item, false);
			TaskQueue.getRegistry().notifyAdded(item);
			ListenerRegistry.dispatch
				(session.getCurrentName(), item, false);
			startedAt = null;
			succeeded = true;
		}
		if (!succeeded && checkTask != null) {
			checkTask.execute();
			checkTask = null;
		}
		if (succeeded)
			started = true;
		return succeeded;
	}
	/**
	 * Returns the ChildTask made by handleResult, or null if none was accepted.
	 */
	@Override
	public SyncTask3 getCurrentStep() {
		return childTask;
	}
	private static final String TAG =	LocalizedStrings.getInstance().getStringWithoutMnemonic
		(StringDecryptor.decryptXorString(""));
}
