package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.view.MainFrame;

/**
 * Changes the name of an attachment and keeps the prior name for undo. After a successful undo,
 * execute() acts as redo.
 */
final class SetAttachmentNameCommand extends BrainCommand {

	private final static String SET_NAME_TITLE = "Set Attachment Name";

	private ThoughtId thoughtID;
	private Integer attachmentID;
	private String name;
	private String previousName;

	SetAttachmentNameCommand(ThoughtId thoughtID, Integer attachmentID, String name, MainFrame mainFrame) {
		super(SET_NAME_TITLE, mainFrame);
		this.thoughtID = thoughtID;
		this.attachmentID = attachmentID;
		this.name = TextLimits.truncate(name, TextLimits.NAME_LENGTH);
	}

	public boolean execute() throws Exception {
		if (thoughtID == null || attachmentID == null || attachmentID.intValue() <= 0 || name == null || session == null)
			return false;
		if (previousName == null)
			previousName = thoughtService.getAttachmentStore().getName(attachmentID.intValue());
		if (session.update(SqlQueries.setAttachmentNameSql(), name, attachmentID) <= 0)
			return false;
		appendLog("~" + getTitle() + ": " + name + " [" + attachmentID + "]");
		changed();
		return true;
	}

	public boolean undo() throws Exception {
		if (session == null || session.update(SqlQueries.setAttachmentNameSql(), previousName, attachmentID) <= 0)
			return false;
		appendLog("~[Undo]" + getTitle() + ": " + previousName + " [" + attachmentID + "]");
		changed();
		return true;
	}

	private void changed() {
		thoughtService.getAttachmentStore().clearAttachmentCache(thoughtID);
		thoughtService.notifyChange(thoughtID, attachmentID.intValue(), 2, 3);
	}
}
