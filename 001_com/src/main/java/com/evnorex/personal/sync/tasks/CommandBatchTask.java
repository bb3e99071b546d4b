/*
 * Runs a StringSyncTask for each id and name pair as one undoable batch. execute() needs two
 * non-empty lists of equal length and pairs them by index. It keeps each task that succeeds and
 * succeeds itself only if at least one did. Per-task view refresh is turned off; one
 * clearHistory() and one full registry refresh follow the batch, so later timed tasks do not merge
 * with earlier ones. undo() and executePending() walk the kept tasks in list order.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.personal.model.phoenix.command.Command;
import com.evnorex.personal.view.Messages;
import unnamed.StringDecryptor;

import java.util.Vector;

public final class CommandBatchTask extends SyncTask3 {

	private Vector<Integer> ids;

	private Vector<String> names;

	private Vector<Command> commands;

	private boolean finished;

	private static final String NAME = Messages.getInstance().getString(StringDecryptor
			.decryptXorString(""));

	public CommandBatchTask(Vector<Integer> ids, Vector<String> names,
			DbSession db) {
		super(NAME, db);
		this.ids = ids;
		this.names = names;

		this.commands = new Vector<Command>();

		finished = false;
	}

	@Override
	public boolean execute() throws Exception {
		StringSyncTask task;
		if (finished) {
			return this.executePending();
		}
		boolean done = false;

		// Unequal lengths, or a null or empty list, run nothing and return false; for example, ids
		// [4, 9] with names [a] returns false.
		if (ids != null && ids.size() > 0 && names != null
				&& names.size() > 0 && ids.size() == names.size()) {

			for (int i = 0; i < ids.size(); i++) {
				Integer id = ids.get(i);
				String name = names.get(i);

				task = new StringSyncTask(id, name, db);
				task.setRefreshView(false);
				if (task.execute()) {
					((Vector) commands).add(task);
				}

			}
			if (commands.size() > 0) {
				TimedTask.clearHistory();
				TaskQueue.getRegistry().refresh(null, false);

				done = true;
			}
		}

		return done;
	}

	private boolean executePending() throws Exception {
		boolean done = false;

		if (commands.size() > 0) {

			for (int i = 0; i < commands.size(); i++) {
				((SyncTask) commands.get(i)).execute();
			}

			TimedTask.clearHistory();
			TaskQueue.getRegistry().refresh(null, false);

			done = true;
		}

		return done;
	}

	@Override
	public boolean undo() throws Exception {
		boolean done = false;

		if (commands.size() > 0) {

			// Tasks are undone in the same forward order as they ran, and each result is ignored;
			// done depends only on there being kept tasks.
			for (int i = 0; i < commands.size(); i++) {
				((SyncTask) commands.get(i)).undo();
			}

			TimedTask.clearHistory();
			TaskQueue.getRegistry().refresh(null, false);

			done = true;
		}

		// Only a successful undo switches execute() to executePending().
		if (done)
			finished = true;

		return done;
	}

	public int getPendingCount() {
		return commands.size();
	}
}
