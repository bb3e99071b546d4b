package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Date;

/**
 * Create a new link label.
 */

public final class CreateLinkTypeCommand extends BrainCommand {

	private final static String CREATE_TITLE = UiTextKeys.getInstance().getLabel("UNDOREDO_CREATE_LINK_TYPE_TEXT");

	private Integer createdID;
	private Integer brainID;
	private String linkUid;
	private Date createdDate;
	private Date modifiedDate;
	private String name;
	private Integer color;
	private Integer thickness;

	private boolean undone;

	/**
	 * Creates a new link type.
	 * @param brainID the brain identifier
	 * @param name the link label name
	 * @param color the link label color
	 * @param thickness the link label thickness
	 */

	public CreateLinkTypeCommand(Integer brainID, String name, Integer color, Integer thickness, MainFrame mainFrame) {
		super(CREATE_TITLE, mainFrame);

		createdID = null;
		this.brainID = brainID;
		linkUid = null;

		createdDate = null;
		modifiedDate = null;
		this.name = name;
		this.color = color;
		this.thickness = thickness;

		undone = false;
	}

	/**
	 * Returns the created ID. Will return null if this command is unexecuted.
	 */

	public Integer getCreatedID() {
		// Null before the first execute(). After a failed insert it holds the non-positive id that
		// was returned.
		return createdID;
	}

	/**
	 * Executes the command and creates the link label. Return <code>true</code> if command successfully executed.
	 *
	 * @return <code>true</code> if the command successfully executed
	 * @throws Exception in case of error
	 */

	public boolean execute() throws Exception {
		// Redo action
		if(undone == true) return redo();

		// Check data input
		boolean executed = false;
		// All four values must be non-null. Their ranges are not checked here.
		if(brainID == null || name == null || color == null || thickness == null) return executed;

		// Create entry in database
		linkUid = SqlQueries.getLinkUid();
		// The uid is generated once and kept. Redo re-inserts the same uid rather than a new one.
		int id = session.insert(SqlQueries.getInsertTypeLinkSql(), new Object[] { brainID, linkUid, name, color, thickness });
		createdID = new Integer(id);
		// An id of zero or less counts as failure. Nothing is logged and the dates stay null.
		if(createdID.intValue() > 0) {
			appendLog("~" + getTitle() + ": " + createdID + " [" + brainID + "] [" + linkUid + "] [CURRENT_TIMESTAMP] [CURRENT_TIMESTAMP] [" + name + "] [" + color + "] [" + thickness + "]");

			// The dates the database assigned are stored. Redo can then re-insert the row with the
			// same id and dates.
			createdDate = session.queryDate(SqlQueries.getLinkCreationSql(), createdID);
			modifiedDate = session.queryDate(SqlQueries.getLinkModificationSql(), createdID);

			executed = true;
		}

		// Return status
		return executed;
	}

	/**
	 * Undoes the command and deletes the link label.  Returns <code>true</code> if unexecuted.
	 *
	 * @return <code>true</code> if the command was undone
	 * @throws Exception in case of error
	 */

	public boolean undo() throws Exception {
		boolean unexecuted = false;

		// Delete link type
		int deleted = session.executeUpdate(SqlQueries.deleteLinkByIdSql(), createdID);
		// Undo deletes by createdID. A successful delete sets the undone flag, so the next
		// execute() calls redo().
		if(deleted > 0) {
			unexecuted = true;
			appendLog("~[Undo]" + getTitle() + ": " + createdID + " [" + brainID + "] [" + linkUid + "] [" + createdDate + "] [" + modifiedDate + "] [" + name + "] [" + color + "] [" + thickness + "]");
		}

		// Set undone flag
		if(unexecuted == true) undone = true;

		// Return status
		return unexecuted;
	}

	/**
	 * Redoes the link type creation. Returns <code>true</code> if redone.
	 */

	private boolean redo() {
		boolean reexecuted = false;

		// Re-create link type
		int count = session.update(SqlQueries.getInsertTypeLinkWithIdSql(), new Object[] { createdID, brainID, linkUid, createdDate, modifiedDate, name, color, thickness });
		if(count > 0) {
			reexecuted = true;
			appendLog("~[Redo]" + getTitle() + ": " + createdID + " [" + brainID + "] [" + linkUid + "] [" + createdDate + "] [" + modifiedDate + "] [" + name + "] [" + color + "] [" + thickness + "]");
		}

		// Return status
		return reexecuted;
	}

}
