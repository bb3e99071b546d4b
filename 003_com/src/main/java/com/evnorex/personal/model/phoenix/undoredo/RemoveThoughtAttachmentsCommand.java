/*
 * Removes every attachment of every entry of a thought, each through its own
 * RemoveAttachmentByIdCommand, which is kept in removeCommands. execute counts the attachments it
 * finds and succeeds only if a command ran for each one. undo walks the list backwards and redo
 * walks it forwards, and each succeeds only if every command does. After a successful undo,
 * execute switches to redo and replays the same commands.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;

import java.util.Vector;

public final class RemoveThoughtAttachmentsCommand extends UndoableCommand {

	private static final String REMOVE_ATTACHMENTS_TITLE = "Remove Thought Attachments";

	private MainFrame mainFrame;
	private ThoughtId thoughtID;
	/**
	 * Holds the commands in the order they ran; undo walks this list in reverse, so the last
	 * removal is undone first.
	 */
	private Vector removeCommands;
	private boolean redoable;
	private BrainDatabase model;

	public RemoveThoughtAttachmentsCommand (final ThoughtId thoughtID, final MainFrame mainFrame) {
		
		super (REMOVE_ATTACHMENTS_TITLE, mainFrame);
		this.mainFrame = mainFrame;
		BrainSession session = PhoenixAPI.getInstance(mainFrame).getBrainSession();
		// When there is no session, model is null.
		this.model = session == null ? null : session.getDatabase();
		this.thoughtID = thoughtID;
		removeCommands = new Vector ();
		redoable = false;
	}

	public boolean execute () throws Exception {
		
		if (redoable)
		{
			return redo ();
		}
		
		boolean executed = false;
		
		if (thoughtID != null)
		{
			int attachmentCount = 0;
			
			final Vector entries = model.getEntryIds (thoughtID);
			for (int ii = 0; ii < entries.size (); ii++)
			{
				final Integer entryID = (Integer) entries.get (ii);
				
				final Vector attachments = model.getAttachmentIds (entryID);
				// All of an entry's attachments are counted before any is removed, so a failed
				// removal leaves the count higher than the number of stored commands.
				attachmentCount += attachments.size ();
				
				for (int jj = 0; jj < attachments.size (); jj++)
				{
					final Integer attachmentID = (Integer) attachments.get (jj);
					
					final RemoveAttachmentByIdCommand removeAttachmentCommand =
									new RemoveAttachmentByIdCommand (thoughtID, attachmentID, mainFrame);
					
					if (! removeAttachmentCommand.execute ())
					{
						// The break leaves only this entry's loop; later entries are still
						// processed, and the size check below then fails. For example, entries
						// with 3 and 2 attachments give a count of 5; if the second removal in the
						// first entry fails, the list holds 1 + 2 = 3 and execute returns false.
						break;
					}
					
					removeCommands.add (removeAttachmentCommand);
				}
			}
			
			// A thought with no attachments gives 0 == 0 but fails the first test, so execute
			// returns false.
			if ((removeCommands.size () > 0) && (removeCommands.size () == attachmentCount))
			{
				log (new StringBuffer ("~")
									.append (getCommandName ())
									.append (": ")
									.append (thoughtID)
									.toString ());
				
				executed = true;
			}
		}
		
		return executed;
	}

	public boolean undo () throws Exception {
		
		boolean unexecuted = false;
		
		// unexecuted is set only when index 0 is reached, so a failure partway through, or an
		// empty list, returns false.
		for (int ii = (removeCommands.size () - 1); ii >= 0; ii--)
		{
			final RemoveAttachmentByIdCommand removeAttachmentCommand =
									(RemoveAttachmentByIdCommand) removeCommands.get (ii);
			if (! removeAttachmentCommand.undo ())
			{
				break;
			}
			
			if (ii == 0)
			{
				log (new StringBuffer ("~[Undo]")
									.append (getCommandName ())
									.append (": ")
									.append (thoughtID)
									.toString ());
				
				unexecuted = true;
			}
		}
		
		if (unexecuted)
		{
			redoable = true;
		}
		
		return unexecuted;
	}

	private boolean redo () throws Exception {
		
		boolean reexecuted = false;
		
		for (int ii = 0; ii < removeCommands.size (); ii++)
		{
			final RemoveAttachmentByIdCommand removeAttachmentCommand =
									(RemoveAttachmentByIdCommand) removeCommands.get (ii);
			if (! removeAttachmentCommand.execute ())
			{
				break;
			}
			
			// Success is marked only at the last index, so a failure partway through, or an empty
			// list, returns false.
			if (ii == (removeCommands.size () - 1))
			{
				log (new StringBuffer ("~[Redo]")
									.append (getCommandName ())
									.append (": ")
									.append (thoughtID)
									.toString ());
				
				reexecuted = true;
			}
		}
		
		return reexecuted;
	}
}
