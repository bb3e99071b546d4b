package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.events.AttachmentEvents;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

/**
 * Changes the stored location of an attachment or note and keeps the prior location and entry type
 * for undo. After a successful undo, execute() acts as redo.
 */
public final class UpdateAttachmentLocationCommand extends BrainCommand {

	private final static String UPDATE_TITLE = "Update Attachment Location";
	private final static Integer ATTACHMENT_TYPE = new Integer(3);

	private ThoughtId thoughtID;
	private Integer attachmentID;
	private String location;
	private String previousLocation;
	private Integer entryType;

	private AddThoughtCommand updateCommand;
	private boolean undone;

	private MainFrame mainFrame;

	/**
	 * Set new attachment location.
	 *
	 * @param  thoughtID the thought identifier
	 * @param  attachmentID the attachment/note identifier
	 * @param  location the new location of the attachment/note
	 */

	public UpdateAttachmentLocationCommand(ThoughtId thoughtID, Integer attachmentID, String location, MainFrame mainFrame) {
		super(UPDATE_TITLE, mainFrame);

		this.mainFrame = mainFrame;
		this.thoughtID = thoughtID;
		this.attachmentID = attachmentID;
		// Capped at TextLimits.URL_LENGTH (1024) characters. A null location stays null and is
		// rejected by execute().
		this.location = TextLimits.truncate(location, TextLimits.URL_LENGTH);

		previousLocation = null;
		entryType = null;
		updateCommand = null;
		undone = false;
	}

	/**
	 * Executes the command and updates the attachment location. Returns <code>true</code> if successfully executed.
	 *
	 * @return <code>true</code> if command successfully executed
	 * @throws Exception in case of error
	 */

	public boolean execute() throws Exception {
		// Redo action
		if(undone == true) return redo();

		// Check data input
		boolean executed = false;
		// An empty location, or an attachment id of zero or less, is refused before any query
		// runs.
		if(thoughtID == null || attachmentID == null || attachmentID.intValue() <= 0 || location == null || location.length() <= 0)
			return executed;

		// Save existing location and type
		previousLocation = session.queryString(SqlQueries.getAttachmentLocationSql(), attachmentID);
		entryType = new Integer(session.queryInt(SqlQueries.getAttachmentTypeSql(), attachmentID));

		// Check URL
		boolean isURL = false;
		if(location.indexOf(":") > 1 || location.indexOf("://") != -1) isURL = true;
		// A file path is replaced by the store's file key. The replaced value is what gets
		// written, logged and reused by redo.
		if(isURL == false) location = thoughtService.getFileKey(new File(location));

		// Update location
		if(previousLocation == null || location.equals(previousLocation) == false) {
			int returned = session.update(SqlQueries.setAttachmentLocationSql(), location, attachmentID);
			// The location is written first, then the thought update runs. If that update fails,
			// the prior location is written back, so a failed execute leaves the row as it was.
			if(returned > 0) {
				updateCommand = new AddThoughtCommand(thoughtID, session);
				if(updateCommand.execute() == true) executed = true;
				else updateCommand = null;

				// Log command
				if(updateCommand != null) {
					appendLog("~" + getTitle() + ": " + location + " [CURRENT_TIMESTAMP] [" + attachmentID + "]");
					// The location-changed event fires only for entries of type 3. The
					// notification on the next line is sent for every type.
					if(entryType.equals(UpdateAttachmentLocationCommand.ATTACHMENT_TYPE))
						AttachmentEvents.attachmentLocationChanged(thoughtService, thoughtID, previousLocation, location);
					thoughtService.notifyChange(thoughtID, attachmentID.intValue(), 2, 3);
					executed = true;
				}

				// Restore location
				if(executed == false) session.update(SqlQueries.setAttachmentLocationSql(), previousLocation, attachmentID);
			}
		}

		// Return status
		return executed;
	}

	/**
	 * Undoes the command and restores the prior attachment location. Returns <code>true</code> if successfully executed.
	 *
	 * @return <code>true</code> if command successfully undone
	 * @throws Exception in case of error
	 */

	public boolean undo() throws Exception {
		boolean unexecuted = false;

		// Undo update command
		if(updateCommand != null) {
			if(updateCommand.undo() == true) {
				int returned = session.update(SqlQueries.setAttachmentLocationSql(), previousLocation, attachmentID);
				if(returned > 0) {
					unexecuted = true;
					appendLog("~[Undo]" + getTitle() + ": " + previousLocation + " [" + attachmentID + "]");
					if(entryType.equals(UpdateAttachmentLocationCommand.ATTACHMENT_TYPE))
						AttachmentEvents.attachmentLocationChanged(thoughtService, thoughtID, location, previousLocation);
					thoughtService.notifyChange(thoughtID, attachmentID.intValue(), 2, 3);
				}
			}
		}

		// Set undone flag
		if(unexecuted == true) undone = true;

		// Return result
		return unexecuted;
	}

	/**
	 * Redoes the command and re-executes the update. Returns <code>true</code> if successfully redone.
	 */

	private boolean redo() throws Exception {
		boolean reexecuted = false;

		// Re-execute command
		int returned = session.update(SqlQueries.setAttachmentLocationSql(), location, attachmentID);
		// Redo runs in the reverse order of undo: the location is written again, then the thought
		// update runs again.
		if(returned > 0 && updateCommand != null) {
			if(updateCommand.execute() == true) {
				reexecuted = true;
				appendLog("~[Redo]" + getTitle() + ": " + location + " [" + attachmentID + "]");
				if(entryType.equals(UpdateAttachmentLocationCommand.ATTACHMENT_TYPE))
					AttachmentEvents.attachmentLocationChanged(thoughtService, thoughtID, previousLocation, location);
				thoughtService.notifyChange(thoughtID, attachmentID.intValue(), 2, 3);
			}
		}

		// Return status
		return reexecuted;
	}

}
