package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Date;

/**
 * Change the label for an entry.
 *
 * An optimization is made by optionally combining a contiguous sequence of label changes into one undoable change.
 */

public class SetThoughtLabelCommand extends BrainCommand {

	private final static String DEFAULT_TITLE = UiTextKeys.getInstance().getLabel("UNDOREDO_SET_THOUGHT_LABEL_TEXT");
	/**
	 * Label changes to the same thought no more than 15000 ms apart can be merged into one undo
	 * step.
	 */
	private final static long MERGE_WINDOW_MILLIS = 15000L;

	private MainFrame mainFrame;
	private ThoughtId thoughtID;
	private String label;
	private Date newTimeA;
	private Date newTimeB;

	private String previousLabel;
	private Date previousTimeA;
	private Date previousTimeB;

	private Date commandTime;
	private boolean undone;

	/**
	 * Set entry label command.
	 *
	 * @param commandTitle display name of command
	 * @param thoughtID the thought identifier
	 * @param label the new thought label
	 */

	protected SetThoughtLabelCommand(String commandTitle, ThoughtId thoughtID, String label, MainFrame mainFrame) {
		super(commandTitle, mainFrame);

		this.mainFrame = mainFrame;
		this.thoughtID = thoughtID;
		// Capped at 512 characters. A null label is kept as null and can be written, because only
		// thoughtID is required.
		this.label = TextLimits.truncate(label, TextLimits.LABEL_LENGTH);

		newTimeA = null;
		newTimeB = null;

		previousLabel = null;
		previousTimeA = null;
		previousTimeB = null;

		commandTime = null;
		undone = false;
	}

	/**
	 * Set the thought label.
	 *
	 * @param thoughtID the thought identifier
	 * @param label the new thought label
	 * @param mainFrame reference to UI agent for UI changes
	 */

	public SetThoughtLabelCommand(ThoughtId thoughtID, String label, MainFrame mainFrame) {
		this(DEFAULT_TITLE, thoughtID, label, mainFrame);
	}

	/**
	 * Executes the command and changes the label for the thought. Returns <code>true</code> if executed.
	 *
	 * @return <code>true</code> if the thought name was changed
	 * @throws Exception in case of error
	 */

	public boolean execute() throws Exception {
		// Redo action
		if(undone) return redo();

		// Check data input
		boolean executed = false;
		if(thoughtID == null) return executed;

		// Save existing label and update timestamp
		previousLabel = session.queryString(SqlQueries.getThoughtLabelSql(), thoughtID);
		// Both modification times are saved. Undo can then restore them exactly through
		// setThoughtLabelAtSql instead of stamping the current time.
		previousTimeA = session.queryDate(SqlQueries.getThoughtRealModSql(), thoughtID);
		previousTimeB = session.queryDate(SqlQueries.getThoughtDisplayModSql(), thoughtID);

		// Verify that labels differ
		boolean equals = false;
		// Null-safe comparison in which two nulls count as equal. An unchanged label writes
		// nothing and returns false; commandTime stays null, so the command cannot merge.
		if(label == null && previousLabel == null) equals = true;
		else if(label != null && previousLabel != null && label.equals(previousLabel)) equals = true;

		// Modify database
		if(equals == false) {
			int returned = session.update(SqlQueries.setThoughtLabelSql(), label, thoughtID);
			if(returned > 0) {
				appendLog("~" + getTitle() + ": " + label + " [CURRENT_TIMESTAMP] [CURRENT_TIMESTAMP] [" + thoughtID + "]");

				// The times the database set are read back, so redo reapplies these same times.
				newTimeA = session.queryDate(SqlQueries.getThoughtRealModSql(), thoughtID);
				newTimeB = session.queryDate(SqlQueries.getThoughtDisplayModSql(), thoughtID);
				thoughtService.notifyChange(thoughtID, 0, 2, 5);
				thoughtService.updateThoughtLabel(thoughtID);

				// A wall-clock time, used only by mergeWith().
				commandTime = new Date();
				executed = true;
			}
		}

		// Return status
		return executed;
	}

	/**
	 * Undoes the command and restores the prior thought label. Returns <code>true</code> if unexecuted.
	 *
	 * @return <code>true</code> if the command was undone
	 * @throws Exception in case of error
	 */

	public boolean undo() throws Exception {
		boolean unexecuted = false;

		// Restore the previous label
		int returned = session.update(SqlQueries.setThoughtLabelAtSql(), previousLabel, previousTimeA, previousTimeB, thoughtID);
		if(returned > 0) {
			unexecuted = true;
			appendLog("~[Undo]" + getTitle() + ": " + previousLabel + " [" + previousTimeA + "] [" + previousTimeB + "] [" + thoughtID + "]");
			thoughtService.notifyChange(thoughtID, 0, 2, 5);
			thoughtService.updateThoughtLabel(thoughtID);
			if(mainFrame != null) mainFrame.selectThoughtWithAttachments(thoughtID, false);
			// Clearing commandTime keeps an undone command from merging.
			commandTime = null;
		}

		// Set undone flag
		if(unexecuted == true) undone = true;

		// Return result
		return unexecuted;
	}

	/**
	 * Merges this command into the given one if both change the same thought and the given
	 * command was executed no more than 15 seconds before this one.
	 *
	 * @param command the command to merge this one into
	 * @return <code>true</code> if merged command success
	 */

	public boolean mergeWith(UndoableCommand command) {
		// This newer command merges into the older `command`. The older one keeps its previous
		// label and times, so a single undo returns to the label from before the whole sequence.
		if(command instanceof SetThoughtLabelCommand == false)
			return false;

		SetThoughtLabelCommand setThoughtLabelCommand = (SetThoughtLabelCommand)command;
		if(thoughtID == null || setThoughtLabelCommand.thoughtID == null) return false;
		if(thoughtID.equals(setThoughtLabelCommand.thoughtID) == false) return false;

		// Check timestamp
		boolean canCollapse = false;
		if(commandTime != null && setThoughtLabelCommand.commandTime != null) {
			// This command must not be older than the other. For example, a gap of 12000 ms
			// merges, while a gap of 16000 ms or a negative gap does not.
			if(commandTime.getTime() >= setThoughtLabelCommand.commandTime.getTime() &&
				(commandTime.getTime() - setThoughtLabelCommand.commandTime.getTime()) <= MERGE_WINDOW_MILLIS) {
				canCollapse = true;
			}
		}

		// Combine label commands
		if(canCollapse == false) return false;
		setThoughtLabelCommand.label = label;
		setThoughtLabelCommand.newTimeA = newTimeA;
		setThoughtLabelCommand.newTimeB = newTimeB;
		// The older command takes this command's time. The window is therefore measured from the
		// latest merged change, and a run of edits, each within 15 s of the one before, collapses
		// into one step.
		setThoughtLabelCommand.commandTime = commandTime;
		return true;
	}

	/**
	 * Redoes the command and resets the thought name. Returns <code>true</code> if redone.
	 */

	private boolean redo() {
		boolean reexecuted = false;

		// Change name to new label
		int returned = session.update(SqlQueries.setThoughtLabelAtSql(), label, newTimeA, newTimeB, thoughtID);
		if(returned > 0) {
			reexecuted = true;
			appendLog("~[Redo]" + getTitle() + ": " + label + " [" + newTimeA + "] [" + newTimeB + "] [" + thoughtID + "]");
			thoughtService.notifyChange(thoughtID, 0, 2, 5);
			thoughtService.updateThoughtLabel(thoughtID);
			if(mainFrame != null) mainFrame.selectThoughtWithAttachments(thoughtID, false);
		}

		// Return status
		return reexecuted;
	}

}
