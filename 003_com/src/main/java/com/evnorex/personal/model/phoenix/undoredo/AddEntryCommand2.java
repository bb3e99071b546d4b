package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Date;

/**
 * Adds a note, links it to the thought and runs the thought command as one undoable step. Either
 * all three take effect, or the steps already done are undone.
 */
public final class AddEntryCommand2 extends BrainCommand {
	
	private static final String	addEntryTitle	= UiTextKeys.getInstance()
																				.getLabel("UNDOREDO_ADD_ENTRY_TEXT");

	private MainFrame					mainFrame;

	private Integer							brainId;
	private ThoughtId						thoughtId;

	private String							body;

	private AddNoteCommand			noteCommand;
	private AddLinkCommand			linkCommand;
	private AddThoughtCommand		thoughtCommand;

	/**
	 * Time of the last successful execution; cleared when the command is undone.
	 */
	private Date										collapseTime;

	/** Indicates if the command has already been undone once. */
	private boolean									undone;

	/**
	 * Creates an entry command.
	 * 
	 * @param brainID
	 * @param thoughtID
	 * @param body
	 * @param mainFrame
	 */
	public AddEntryCommand2(
			Integer brainID,
			ThoughtId thoughtID,
			String body,
			MainFrame mainFrame) {
		super(addEntryTitle, mainFrame);

		this.mainFrame = mainFrame;

		this.brainId = brainID;
		this.thoughtId = thoughtID;
		this.body = body;

		noteCommand = null;
		linkCommand = null;
		thoughtCommand = null;

		collapseTime = null;
		undone = false;
	}

	/**
	 * Finds the thought Id.
	 * 
	 * @return the thoughtId
	 */
	public ThoughtId getThoughtId() {
		return thoughtId;
	}

	/**
	 * Finds the note id.
	 * 
	 * @return the noteId
	 */
	public Integer getNoteId() {
		// Null before a successful execute and after a failed one.
		if (noteCommand != null) {
			return noteCommand.getId();
		}

		return null;
	}

	/**
	 * Sets the body.
	 * 
	 * @param body
	 */
	public void setBody(String body) {
		// Keeps an existing note command's body in step with this one.
		this.body = body;

		if (noteCommand != null) {
			noteCommand.setBody(this.body);
		}
	}

	/**
	 * @return the noteCommand
	 */
	public AddNoteCommand getNoteCommand() {
		return noteCommand;
	}

	/**
	 * @return the thoughtCommand
	 */
	public AddThoughtCommand getThoughtCommand() {
		return thoughtCommand;
	}

	/**
	 * Sets the collapse time.
	 * 
	 * @param collapseTime
	 *          the new value
	 */
	public void setCollapseTime(Date collapseTime) {
		this.collapseTime = collapseTime;
	}

	/**
	 * Finds the collapse time.
	 * 
	 * @return the collapseTime
	 */
	public Date getCollapseTime() {
		return collapseTime;
	}

	/**
	 * Executes the command.
	 * 
	 * @return {@code true} if command could execute; {@code false} otherwise.
	 */
	@Override
	public boolean execute() throws Exception {
		// In case it was undone once, let's redo it.
		if (undone) {
			return redo();
		}

		boolean executed = false;

		// The link needs the note's id, so the note must be created first.
		noteCommand = new AddNoteCommand(brainId, body, mainFrame);

		if (!noteCommand.execute()) {
			noteCommand = null;
		}

		if (noteCommand != null) {
			linkCommand =
					new AddLinkCommand(brainId, noteCommand.getId(), thoughtId, mainFrame);

			if (!linkCommand.execute()) {
				noteCommand.undo();
				noteCommand = null;
				linkCommand = null;
			}
		}

		if (noteCommand != null && linkCommand != null) {
			thoughtCommand = new AddThoughtCommand(thoughtId, brainSession);

			// On failure the earlier steps are undone in reverse order.
			if (!thoughtCommand.execute()) {
				linkCommand.undo();
				noteCommand.undo();
				noteCommand = null;
				linkCommand = null;
				thoughtCommand = null;
			}
		}

		if (noteCommand != null && linkCommand != null && thoughtCommand != null) {
			log(new StringBuffer("~").append(getDescription())
																.append(": ")
																.append(noteCommand.getId())
																.append(" [")
																.append(thoughtId)
																.append("]")
																.toString());

			thoughtStore.notifyChange(
					thoughtId,
					noteCommand.getId().intValue(),
					1,
					2);
			thoughtStore.updateNotesCount(thoughtId);

			collapseTime = new Date();
			executed = true;
		}

		return executed;
	}

	/**
	 * Undoes the command.
	 * 
	 * @return {@code true} if command could be undone; {@code false} otherwise.
	 * @throws Exception
	 */
	@Override
	public boolean undo() throws Exception {
		boolean unexecuted = false;

		// Stop pending note updates of the thought while undoing
		StopNotesUpdateCommand stopNotesUpdateCommand =
				new StopNotesUpdateCommand(thoughtId, mainFrame);

		if (!stopNotesUpdateCommand.execute()) {
			stopNotesUpdateCommand = null;
		}

		// Steps are undone in reverse order of execute. A failing step stops the chain, later
		// steps are not tried, the steps already undone are redone, and undone stays false.
		if (thoughtCommand != null && thoughtCommand.undo()) {
			if (linkCommand != null && linkCommand.undo()) {
				if (noteCommand != null && noteCommand.undo()) {
					log(new StringBuffer("~[Undo]").append(getDescription())
																				.append(": ")
																				.append(noteCommand.getId())
																				.append(" [")
																				.append(thoughtId)
																				.append("]")
																				.toString());

					thoughtStore.notifyChange(
							thoughtId,
							noteCommand.getId().intValue(),
							3,
							2);
					thoughtStore.updateNotesCount(thoughtId);

					collapseTime = null;

					unexecuted = true;
				} else {
					linkCommand.execute();
					thoughtCommand.execute();
				}
			} else {
				thoughtCommand.execute();
			}
		}

		if (unexecuted) {
			undone = true;
		}

		// Runs whether or not the undo succeeded.
		if (stopNotesUpdateCommand != null) {
			stopNotesUpdateCommand.undo();
		}

		return unexecuted;
	}

	/**
	 * Re-executes the command after it was undone.
	 * 
	 * @return {@code true} if command could execute; {@code false} otherwise.
	 */
	private boolean redo() throws Exception {
		boolean reexecuted = false;

		// Stop pending note updates of the thought while redoing
		StopNotesUpdateCommand stopNotesUpdateCommand =
				new StopNotesUpdateCommand(thoughtId, mainFrame);

		if (!stopNotesUpdateCommand.execute()) {
			stopNotesUpdateCommand = null;
		}

		// Replays the same commands in execute order. Redo does not set collapseTime, so after an
		// undo it stays null.
		if (noteCommand != null && noteCommand.execute()) {
			if (linkCommand != null && linkCommand.execute()) {
				if (thoughtCommand != null && thoughtCommand.execute()) {
					log(new StringBuffer("~[Redo]").append(getDescription())
																				 .append(": ")
																				 .append(noteCommand.getId())
																				 .append(" [")
																				 .append(thoughtId)
																				 .append("]")
																				 .toString());

					thoughtStore.notifyChange(
							thoughtId,
							noteCommand.getId().intValue(),
							1,
							2);
					thoughtStore.updateNotesCount(thoughtId);

					reexecuted = true;
				} else {
					linkCommand.undo();
					noteCommand.undo();
				}
			} else {
				noteCommand.undo();
			}
		}

		if (stopNotesUpdateCommand != null) {
			stopNotesUpdateCommand.undo();
		}

		return reexecuted;
	}
}
