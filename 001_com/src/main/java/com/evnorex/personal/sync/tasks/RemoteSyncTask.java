/*
 * Writes a text, cut by TextLimits.truncate to 256, as a node's value and takes part in
 * TimedTask's undo and merge handling. execute() returns false without writing when the node is
 * null or the stored value already equals the text. Otherwise it calls refreshKey() before the
 * write and refreshSignature() after it, then reports success. copyStateTo() hands the text to a
 * task that this one merges into, so the merged task keeps the latest text.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.core.editor.NodeEditor;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.Messages;
import unnamed.StringDecryptor;

public final class RemoteSyncTask extends TimedTask {
	private static final String TASK_NAME = Messages.getInstance().getString(StringDecryptor
			.decryptXorString(""));

	public RemoteSyncTask(Node2 node, String text, DbSession db) {
		super(TASK_NAME, node, db);
		this.keyHash = TextLimits.truncate(text, 256);
	}

	public RemoteSyncTask(NodeEditor editor, DbSession db) {
		this(editor, editor.getText(), db);
	}

	public RemoteSyncTask(NodeEditor editor, String text, DbSession db) {
		this(editor.getNode(), text, db);
	}

	@Override
	public boolean execute() throws Exception {
		String tag;
		// Once the inherited succeeded flag is set, execute() hands over to verifyAndApply()
		// instead of writing again.
		if (this.succeeded) {
			return this.verifyAndApply();
		}
		if (node == null) {
			return false;
		}
		tag = this.db.queryNodeString(TextFormatter.closeTag(),
				Integer.valueOf(this.db.getStatus()), node);
		// Equal text means no change, so false is returned before any state is saved; writing the
		// same text twice in a row does nothing the second time.
		if (this.keyHash.equals(tag)) {
			return false;
		}
		this.refreshKey();
		// An update that changes zero rows counts as failure, even though refreshKey() has already
		// run.
		if (this.db.update(TextFormatter.errorText6(), this.keyHash,
				Integer.valueOf(this.db.getStatus()), node) <= 0) {
			return false;
		}
		this.refreshSignature();
		this.reportState();
		return true;
	}

	@Override
	protected void copyStateTo(TimedTask timedTask) {
		// The cast holds because TimedTask.mergeWith() calls copyStateTo() only on a task of the
		// exact same class.
		RemoteSyncTask copy = (RemoteSyncTask) timedTask;
		copy.keyHash = this.keyHash;
	}

	@Override
	protected void onCommitted() {
		TaskQueue.getRegistry().refresh(node, false);
		// The registry is flushed only when the node is the current one; otherwise only the
		// refresh above happens.
		if (NodeUtil.isCurrent(node)) {
			TaskQueue.getRegistry().flush();
		}
	}

	/**
	 * Each report hook adds the same change notice after the base behaviour, but only for a node
	 * that is displayed.
	 */
	@Override
	protected void reportProgress() {
		super.reportProgress();
		if (NodeUtil.isDisplayed(node, true)) {
			this.db.getProgress().notifyChange(node, 0, 2, 1);
		}
	}

	@Override
	protected void reportState() {
		super.reportState();
		if (NodeUtil.isDisplayed(node, true)) {
			this.db.getProgress().notifyChange(node, 0, 2, 1);
		}
	}

	@Override
	protected void reportFailure() {
		super.reportFailure();
		if (NodeUtil.isDisplayed(node, true)) {
			this.db.getProgress().notifyChange(node, 0, 2, 1);
		}
	}

	@Override
	public String toString() {
		return this.description
				+ StringDecryptor.decryptXorString("")
				+ node
				+ StringDecryptor.decryptXorString("")
				+ this.keyHash
				+ StringDecryptor.decryptXorString("");
	}

	/**
	 * Holds the truncated text; execute() compares it with the stored value and writes it.
	 */
	private String keyHash;
}
