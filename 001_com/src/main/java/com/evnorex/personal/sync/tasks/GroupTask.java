/*
 * Runs an ItemLinkTask for each child of a root node, using the link id between that child and the
 * root, and treats them as one undoable group. execute() stops at the first child whose task fails
 * and returns false; a root with no children also gives false. undo() walks the kept tasks last to
 * first and stops at the first failure. After a full undo, later execute() calls go through
 * resume(), which reruns the tasks first to last.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

import java.util.Vector;

public final class GroupTask extends SyncTask3 {

	private Node2 root;

	private Vector<ItemLinkTask> children;

	private boolean undone;

	private static final String NAME = StringDecryptor
			.decryptXorString("");

	public GroupTask(Node2 root, DbSession db) {
		super(StringDecryptor.decryptXorString(""), db);
		this.root = root;

		this.children = new Vector();

		this.undone = false;
	}

	@Override
	public boolean execute() throws Exception {
		Vector allChildren;
		ItemLinkTask item;
		if (undone) {
			return this.resume();
		}
		boolean success = false;

		if (root != null) {

			allChildren = NodeUtil.getChildren(root);

			for (int i = 0; i < allChildren.size(); i++) {
				item = new ItemLinkTask(ValueUtil.intOrDefault(NodeUtil
						.getLink((Node2) allChildren.get(i), root)), true, db);

				// A failing child ends the loop with success false. The tasks already run stay
				// applied and stay in children, so a later undo() still covers them.
				if (!item.execute()) {
					success = false;
					break;
				}

				children.add(item);
				success = true;

			}

			if (success)
				log(StringDecryptor.decryptXorString("")
						+ describe()
						+ StringDecryptor.decryptXorString("")
						+ root);
		}

		return success;
	}

	@Override
	public boolean undo() throws Exception {
		// Starts as true, so with no kept tasks undo() succeeds and sets undone.
		boolean success = true;

		ItemLinkTask item;
		for (int i = children.size() - 1; i >= 0; i--) {
			item = children.get(i);

			if (!item.undo()) {
				success = false;
				break;
			}
		}

		if (success)
			log(StringDecryptor.decryptXorString("")
					+ describe()
					+ StringDecryptor.decryptXorString("")
					+ root);
		if (success)
			undone = true;

		return success;
	}

	private boolean resume() throws Exception {
		boolean success = true;

		ItemLinkTask item;
		for (int i = 0; i < children.size(); i++) {
			item = children.get(i);

			if (!item.execute()) {
				success = false;
				break;
			}
		}

		if (success)
			log(StringDecryptor.decryptXorString("")
					+ describe()
					+ StringDecryptor.decryptXorString("")
					+ root);

		return success;
	}
}
