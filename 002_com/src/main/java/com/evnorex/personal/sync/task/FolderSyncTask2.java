/*
 * Runs a DownloadTask for each child of a folder and undoes or redoes them as a group. execute2
 * builds and runs the tasks in child order and keeps each one that succeeds in children. revert
 * undoes that list from last to first and sets done, and a later execute2 reruns the same list in
 * order.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class FolderSyncTask2 extends SyncTask4 {

	/**
	 * Constructs a task instance.
	 */
	public FolderSyncTask2(Node2 folder,
			DatabaseManager triple) {
		super(StringDecryptor.decrypt(""), triple);

		this.folder = folder;
		this.children = new Vector();
		this.done = false;
	}

	/**
	 * @see com.evnorex.personal.sync.task.SyncTask4#execute2()
	 */
	@Override
	public boolean execute2() throws Exception {
		if (done) {
			return initModels();
		}
		
		boolean result = false;
		Node2 child;
		DownloadTask task;
		Vector childNodes;
		int index;

		if (folder != null) {
			childNodes = pModel.getChildren(folder);
			
			for (index = 0; index < childNodes.size(); index++) {
				child = (Node2) childNodes.get(index);
				// Each task gets the id parsed from pModel.getChildAt(child, folder) and the flag
				// true.
				task = new DownloadTask(
						ValueHelper.parseNodeId(pModel.getChildAt(child,
								folder)), true, context);
				// Stops at the first child whose task fails and returns false; the failed task is
				// not kept, but tasks kept before it stay in children. With no children the loop
				// never runs and the result is false.
				if (!task.execute2()) {
					result = false;
					break;
				}
				children.add(task);
				result = true; 
			}
			
			if (result) {
				logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
						getName()).append(StringDecryptor.decrypt("")).append(
						folder).toString());
			}
			
		}

		return result;
	}

	/**
	 * Redoes the child tasks after a revert.
	 */
	private boolean initModels() throws Exception {
		// Starts true, so an empty children list counts as a successful redo; the first failure
		// stops the loop.
		boolean result = true;
		DownloadTask task;
		int index;

		for (index = 0; index < children.size(); index++) {
			task = (DownloadTask) children.get(index);
			if (!task.execute2()) {
				result = false;
				break;
			}

		}

		if (result) {
			logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
					getName()).append(StringDecryptor.decrypt("")).append(
					folder).toString());
		}

		return result;
	}

	/**
	 * @see com.evnorex.personal.sync.task.SyncTask4#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		boolean result = true;
		DownloadTask task;
		int index;

		// Reverse order undoes the most recent download first; an empty list still succeeds and
		// sets done.
		for (index = children.size() - 1; index >= 0; index--) {
			task = (DownloadTask) children.get(index);
			if (!task.revert()) {
				result = false; 
				break;
			}

		}

		if (result) {
			logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
					getName()).append(StringDecryptor.decrypt("")).append(
					folder).toString());
		}

		if (result) {
			done = true;
		}

		return result;
	}

	private static final String LABEL = StringDecryptor
			.decrypt("");

	/** The download tasks created for the folder's children */
	private Vector children;

	/** The folder whose children are processed */
	private Node2 folder;

	/** Set once revert has succeeded; the next execute redoes it */
	private boolean done;

}
