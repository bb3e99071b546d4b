package com.evnorex.personal.sync.tasks;

import com.evnorex.common.model.FileLocator;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;

import java.util.Date;

abstract class TimedTask extends NodeSyncTask {

	protected long timeoutMillis;

	protected Date lastRun;

	private static final long DEFAULT_TIMEOUT = 15000;

	protected TimedTask(String taskName, Node2 node, DbSession db) {
		super(taskName, node, db);

		this.timeoutMillis = DEFAULT_TIMEOUT;
		this.lastRun = null;
	}

	/** Time of the last clearHistory(): earlier runs are not merged with. */
	private static long historyCleared = 0;

	protected abstract void copyStateTo(TimedTask other);

	/**
	 * Ends the merging of new timed tasks with those that ran before.
	 */
	static synchronized void clearHistory() {
		historyCleared = System.currentTimeMillis();
	}

	/**
	 * Returns the folder path of a node in the session of the tasks, or null.
	 */
	static String getFolderPath(Node2 node) {
		if (node == null || session == null) {
			return null;
		}
		return new FileLocator(session).getStoragePath(node);
	}

	/** The listener of the tasks' session, told of the nodes the tasks change. */
	protected final NoOpSyncListener registry = TaskQueue.getRegistry();

	@Override
	protected void reportProgress() {
		super.reportProgress();

		this.lastRun = null;
		onStart();
	}

	@Override
	protected void reportState() {
		super.reportState();

		this.lastRun = new Date();
		onSuccess();
	}

	@Override
	protected void reportFailure() {
		super.reportFailure();
		onFinished();
	}

	@Override
	protected void onCommitted() {
		release();
	}

	/** Called when the change was taken back (see undo()). */
	protected void onStart() {
	}

	/** Called when the change was carried out. */
	protected void onSuccess() {
	}

	/** Called when the change was carried out again after an undo (see verifyAndApply()). */
	protected void onFinished() {
	}

	/** Called once the change was taken back or carried out again. */
	protected void release() {
	}

	/** Carries the change out again after an undo. */
	protected boolean committed() throws Exception {
		return verifyAndApply();
	}

	/** Keeps the state before the change, for undo(). */
	protected void refreshValue() {
		refreshKey();
	}

	/** Keeps the state after the change, for carrying it out again. */
	protected void applyChanges() {
		refreshSignature();
	}

	// Absorbs the other task when both work on the same node and this one
	// ran no later than the other's timeout after it
	@Override
	public boolean mergeWith(SyncTask3 other) {

		boolean success = false;
		boolean timedOut = false;

		if (other instanceof TimedTask) {
			if (this.getClass().equals(other.getClass())) {
				TimedTask rtask = (TimedTask) other;

				if (node != null && rtask.node != null
						&& node.equals(rtask.node)) {
					timedOut = false;

					if (lastRun != null && rtask.lastRun != null
							&& rtask.lastRun.getTime() >= historyCleared
							&& (lastRun.getTime() >= rtask.lastRun.getTime())
							&& ((lastRun.getTime() - rtask.lastRun.getTime()) <= rtask.timeoutMillis)) {
						timedOut = true;
					}

					if (timedOut) {
						rtask.signature = this.signature;

						rtask.lastRun = lastRun;

						this.copyStateTo(rtask);

						success = true;
					}
				}
			}
		}

		return success;
	}
}
