package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Keeps both the old and new version numbers, so undo and redo write fixed values instead of
 * adding or subtracting again.
 */
final class UpdateEntryVersionCommand extends BrainCommand {

	private final static String ENTRY_VERSION_TITLE = "Update Entry Version";

	private Integer entryID;
	private Integer currentVersion;
	private Integer newVersion;

	private boolean undone;

	/**
	 * Increment entry version in database.
	 * @param entryID the entry identifier
	 */

	public UpdateEntryVersionCommand(Integer entryID, MainFrame mainFrame) {
		super(ENTRY_VERSION_TITLE, mainFrame);

		this.entryID = entryID;
		currentVersion = null;
		newVersion = null;

		undone = false;
	}

	/**
	 * Executes the command and increments the entry version in the database. Returns <code>true</code> if successfully executed.
	 *
	 * @return <code>true</code> if the entry version was incremented
	 * @throws Exception in case of error
	 */

	public boolean execute() throws Exception {
		// Redo action
		if(undone == true) return redo();

		// Check data input
		boolean executed = false;
		if(entryID == null || entryID.intValue() <= 0) return executed;

		// Increment entry version
		currentVersion = new Integer(session.queryInt(SqlQueries.getEntryVersionSql(), entryID));
		// A version of zero or less is not incremented, and false is returned. For example,
		// version 4 becomes 5; undo writes 4 and redo writes 5.
		if(currentVersion.intValue() > 0) {
			newVersion = new Integer(currentVersion.intValue() + 1);

			int incremented = session.update(SqlQueries.setEntryVersionSql(), newVersion, entryID);
			if(incremented > 0) {
				appendLog("~" + getTitle() + ": " + entryID + " [" + newVersion + "]");
				executed = true;
			}
		}

		// Return status
		return executed;
	}

	/**
	 * Undoes the command and decrements the entry version. Returns <code>true</code> if unexecuted.
	 *
	 * @return <code>true</code> if the command was undone
	 * @throws Exception in case of error
	 */

	public boolean undo() throws Exception {
		boolean unexecuted = false;

		// Decrement entry version
		int decremented = session.update(SqlQueries.setEntryVersionSql(), currentVersion, entryID);
		// Undo writes the saved value back, overwriting whatever version the entry has at that
		// time.
		if(decremented > 0) {
			unexecuted = true;
			appendLog("~[Undo]" + getTitle() + ": " + entryID + " [" + currentVersion + "]");
		}

		// Set undone flag
		if(unexecuted == true) undone = true;

		// Return status
		return unexecuted;
	}

	/**
	 * Redoes the command and increments the entry version.  Returns <code>true</code> if redone.
	 */

	private boolean redo() {
		boolean reexecuted = false;

		// Re-increment entry version
		int incremented = session.update(SqlQueries.setEntryVersionSql(), newVersion, entryID);
		if(incremented > 0) {
			reexecuted = true;
			appendLog("~[Redo]" + getTitle() + ": " + entryID + " [" + newVersion + "]");
		}

		// Return status
		return reexecuted;
	}

}
