package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

/**
 * Attach a copy of an existing file to entry.
 */

class AttachFileCommand extends BrainCommand {

	/**
	 * By default the copy does not overwrite an existing target file.
	 */
	private final static boolean REPLACE_EXISTING_DEFAULT = false;

	private MainFrame mainFrame;

	private ThoughtId thoughtID;
	private Integer fileID;
	private File sourceFile;
	private File targetFile;
	private boolean replaceExisting;

	private MoveFileCommand copyCommand;
	private SetAttachmentNameCommand linkCommand;
	private UpdateAttachmentLocationCommand attachmentCommand;

	private boolean undone;

	/**
	 * Create an attach file command.
	 *
	 * @param thoughtID the thought identifier
	 * @param sourceFile existing file location
	 * @param targetFile new file location for attachment
	 * @param replaceExisting replace an existing file
	 * @param mainFrame reference to UI agent for UI changes
	 */

	protected AttachFileCommand(String commandTitle, ThoughtId thoughtID, File sourceFile, File targetFile, boolean replaceExisting, MainFrame mainFrame) {
		super(commandTitle, mainFrame);

		this.mainFrame = mainFrame;
		this.thoughtID = thoughtID;

		fileID = null;
		this.sourceFile = sourceFile;
		this.targetFile = targetFile;
		this.replaceExisting = replaceExisting;

		copyCommand = null;
		linkCommand = null;
		attachmentCommand = null;

		undone = false;
	}

	/**
	 * Create an attach file command. Will not overwrite existing files.
	 *
	 * @param thoughtID the thought identifier
	 * @param sourceFile existing file location
	 * @param targetFile new file location for attachment
	 * @param mainFrame reference to UI agent for UI changes
	 */

	protected AttachFileCommand(String commandTitle, ThoughtId thoughtID, File sourceFile, File targetFile, MainFrame mainFrame) {
		this(commandTitle, thoughtID, sourceFile, targetFile, REPLACE_EXISTING_DEFAULT, mainFrame);
	}

	/**
	 * Executes the command and adds the file to the attachment store. Returns <code>true</code> if executed.
	 *
	 * @return <code>true</code> if file successfully attached to entry
	 * @throws Exception in case of error
	 */

	public boolean execute() throws Exception {
		// Redo action
		if(undone == true) return redo();

		// Check data input
		boolean executed = false;
		// Only the source must exist. targetFile is not checked here and is passed on as given.
		if(thoughtID == null || sourceFile == null || sourceFile.exists() == false)
			return executed;

		// Add attachment to cache
		Integer added = thoughtService.addInternalAttachment(thoughtID, null, sourceFile);
		fileID = new Integer(added == null ? 0 : added.intValue());
		// If the store returns a non-positive id, no file is copied and false is returned.
		if(fileID.intValue() > 0) {
			// Copy file to target location
			copyCommand = new MoveFileCommand(sourceFile, targetFile, replaceExisting, mainFrame);
			// Each step's field is set to null when it fails. The rollback below then undoes only
			// the steps that succeeded.
			if(copyCommand.execute() == false) copyCommand = null;

			// Set attachment name
			if(copyCommand != null) {
				// The attachment name comes from the target file, not the source.
				linkCommand = new SetAttachmentNameCommand(thoughtID, fileID, targetFile.getName(), mainFrame);
				if(linkCommand.execute() == false) linkCommand = null;

				// Update attachment location
				if(linkCommand != null) {
					// The absolute target path is not a URL, so UpdateAttachmentLocationCommand
					// stores the file key for it.
					attachmentCommand = new UpdateAttachmentLocationCommand(thoughtID, fileID, targetFile.getAbsolutePath(), mainFrame);
					if(attachmentCommand.execute() == true) executed = true;
					else attachmentCommand = null;

					// Log command
					if(attachmentCommand != null) {
						appendLog("~" + getTitle() + ": [" + sourceFile + "] [" + targetFile + "] [" + thoughtID + "]");
						// mainFrame may be null; UI selection is skipped then.
						if(mainFrame != null) mainFrame.selectThoughtWithAttachments(thoughtID, false);
						executed = true;
					}
				}

				// Undo changes
				if(executed == false) {
					// Rollback runs in reverse order: location, then name, then the file copy.
					if(attachmentCommand != null) {
						attachmentCommand.undo();
						attachmentCommand = null;
					}
					if(linkCommand != null) {
						linkCommand.undo();
						linkCommand = null;
					}
					if(copyCommand != null) {
						copyCommand.undo();
						copyCommand = null;
					}
				}
			}
		}

		// Return status
		return executed;
	}

	/**
	 *  Undoes the command by undoing the location update, the name change and the file copy. Returns <code>true</code> if unexecuted.
	 *
	 * @return <code>true</code> if the command was undone
	 * @throws Exception in case of error
	 */

	public boolean undo() throws Exception {
		boolean unexecuted = false;

		// Undo attachment command
		if(attachmentCommand != null) {
			if(attachmentCommand.undo() == true) {
				if(linkCommand != null) {
					if(linkCommand.undo() == true) {
						if(copyCommand != null) {
							if(copyCommand.undo() == true) {
								appendLog("~[Undo]" + getTitle() + ": [" + sourceFile + "] [" + targetFile + "] [" + thoughtID + "]");
								if(mainFrame != null) mainFrame.selectThoughtWithAttachments(thoughtID, false);
								unexecuted = true;
							}
						}
					}
				}
			}
		}

		// Set undone flag
		if(unexecuted == true) undone = true;

		// Return result
		return unexecuted;
	}

	/**
	 * Redoes the command and re-attaches the file. Returns <code>true</code> if redone.
	 */

	private boolean redo() throws Exception {
		boolean reexecuted = false;

		// Re-execute attachments
		if(copyCommand != null) {
			if(copyCommand.execute() == true) {
				if(linkCommand != null) {
					if(linkCommand.execute() == true) {
						if(attachmentCommand != null) {
							if(attachmentCommand.execute() == true) {
								appendLog("~[Redo]" + getTitle() + ": [" + sourceFile + "] [" + targetFile + "] [" + thoughtID + "]");
								if(mainFrame != null) mainFrame.selectThoughtWithAttachments(thoughtID, false);
								reexecuted = true;
							}
						}
					}
				}
			}
		}

		// Return status
		return reexecuted;
	}

}
