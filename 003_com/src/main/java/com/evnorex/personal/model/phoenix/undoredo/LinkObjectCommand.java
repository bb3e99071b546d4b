package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Base class for commands that remove an entry/object link.
 * Undo re-inserts the entryToObjects record.
 */

class LinkObjectCommand extends BrainCommand {

	/**
	 * Subclasses set the title. The four fields below are the whole key of the link row; undo
	 * re-inserts it from them alone.
	 */
	private Integer brainID;
	private Integer entryID;
	private Integer objectID;
	private Integer objectType;

	private boolean undone;

	/**
	 * Create a new shared link command.
	 *
	 * @param brainID the brain identifier
	 * @param entryID the entry identifier
	 * @param objectID attachment or link object identifier
	 * @param objectType type of link object
	 */

	protected LinkObjectCommand(String commandTitle, Integer brainID, Integer entryID, Integer objectID, Integer objectType, MainFrame mainFrame) {
		super(commandTitle, mainFrame);

		this.brainID = brainID;
		this.entryID = entryID;
		this.objectID = objectID;
		this.objectType = objectType;

		undone = false;
	}

	/**
	 * Executes the command and removes the link/object association. Returns <code>true</code> if executed.
	 *
	 * @return <code>true</code> if the link object command was executed
	 * @throws Exception in case of error
	 */

	public boolean execute() throws Exception {
		// Redo action
		if(undone == true) return redo();

		// Check data input
		boolean executed = false;
		// All three ids must be positive. objectType only has to be non-null.
		if(brainID == null || brainID.intValue() <= 0 || entryID == null || entryID.intValue() <= 0 || objectID == null || objectID.intValue() <= 0 || objectType == null)
			return executed;

		// Delete object link
		int count = session.update(SqlQueries.deleteEntryToObjectSql(), objectType, objectID, entryID, brainID);
		// If no row matched, the result is false and nothing is logged.
		if(count > 0) {
			appendLog("~" + getTitle() + ": " + entryID + " [" + objectType + "] [" + objectID + "]");
			executed = true;
		}

		// Return status
		return executed;
	}

	/**
	 * Undoes the command and re-establishes the entry/object link.  Returns <code>true</code> if undone.
	 *
	 * @return <code>true</code> if the execution was undone
	 * @throws Exception in case of error
	 */

	public boolean undo() throws Exception {
		boolean unexecuted = false;

		// Insert object link
		int count = session.update(SqlQueries.getInsertEntryToObjectSql(), objectType, objectID, entryID, brainID);
		// A successful re-insert sets the undone flag, so the next execute() deletes the row again
		// through redo().
		if(count > 0) {
			unexecuted = true;
			appendLog("~[Undo]" + getTitle() + ": " + entryID + " [" + objectType + "] [" + objectID + "]");
		}

		// Set undone flag
		if(unexecuted == true) undone = true;

		// Return status
		return unexecuted;
	}

	/**
	 * Redoes the command and removes the entry/object link again. Returns <code>true</code> if redone.
	 */

	private boolean redo() {
		boolean reexecuted = false;

		// Re-remove object link
		int count = session.update(SqlQueries.deleteEntryToObjectSql(), objectType, objectID, entryID, brainID);
		// The same delete as execute(), without the input checks.
		if(count > 0) {
			reexecuted = true;
			appendLog("~[Redo]" + getTitle() + ": " + entryID + " [" + objectType + "] [" + objectID + "]");
		}

		// Return status
		return reexecuted;
	}

}
