package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.SqlQueries;

import java.util.Date;

/**
 * Marks a thought as changed: stamps its display modification time with the current time, as
 * the commands that change what a thought holds (its attachments, its entries) do. Undo writes
 * back the former time; redo the time the database set.
 */
class AddThoughtCommand extends BrainCommand {

	private ThoughtId thoughtID;
	private Date previousTime;
	private Date newTime;
	private boolean undone;

	/** @param context the window, session or database of the brain */
	AddThoughtCommand(ThoughtId thoughtID, Object context) {
		super("Update Thought", context);
		this.thoughtID = thoughtID;
	}

	public boolean execute() throws Exception {
		if (undone) {
			return write(newTime, "~[Redo]");
		}
		if (thoughtID == null || session == null) {
			return false;
		}
		previousTime = session.queryDate(SqlQueries.getThoughtDisplayModSql(), thoughtID);
		if (session.update(SqlQueries.touchThoughtDisplayModSql(), thoughtID) > 0) {
			newTime = session.queryDate(SqlQueries.getThoughtDisplayModSql(), thoughtID);
			appendLog("~" + getTitle() + ": [CURRENT_TIMESTAMP] [" + thoughtID + "]");
			return true;
		}
		return false;
	}

	public boolean undo() throws Exception {
		boolean unexecuted = write(previousTime, "~[Undo]");
		if (unexecuted) {
			undone = true;
		}
		return unexecuted;
	}

	private boolean write(Date time, String prefix) {
		if (session != null && session.update(SqlQueries.setThoughtDisplayModSql(), time, thoughtID) > 0) {
			appendLog(prefix + getTitle() + ": [" + time + "] [" + thoughtID + "]");
			return true;
		}
		return false;
	}
}
