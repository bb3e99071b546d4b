/*
 * Removes a thought, event or thought type by running a fixed sequence of smaller undoable
 * commands. These clear its label, keywords, color, icon and AC type, its links, attachments,
 * entries and reminders, and then delete the record itself. Each sub-command is kept only if its
 * execute succeeded. undo reverses the kept ones in reverse order and redo replays them in order,
 * so the list is state shared by all three calls. pinCommand and flagCommand are held outside the
 * list and handled on their own. The selection is moved off the removed thought, and undo and redo
 * move it back again.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.overlay.PinPanel;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.settings.BrainSettings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Vector;

public class RemoveThoughtCommand extends BrainCommand {

	private static final String REMOVE_THOUGHT_TITLE = UiTextKeys.getInstance ().getLabel ("UNDOREDO_REMOVE_THOUGHT_TEXT");
	private static final String REMOVE_EVENT_TITLE = UiTextKeys.getInstance ().getLabel ("UNDOREDO_REMOVE_EVENT_TEXT");
		
	private MainFrame mainFrame;
	/**
	 * These hold the thought that was active before the removal and the one active after it; undo
	 * and redo use them to restore the selection.
	 */
	private ThoughtId originalThoughtID;
	/**
	 * This is null when the selection did not change during execute.
	 */
	private ThoughtId nextThoughtID;
	
	private ThoughtId thoughtID;
	/**
	 * The type chooses the delete: 0 and 2 use DeleteThoughtCommand, 1 uses
	 * DeleteThoughtTypeCommand, and any other value deletes no record. Type 2 also has its event
	 * restored on undo.
	 */
	private Integer thoughtType;
	private LinkTypeQuery pinCommand;
	private StopNotesUpdateCommand flagCommand;
	/**
	 * Holds the successful sub-commands in execution order; redo replays them and undo reverses
	 * them.
	 */
	private Vector subCommands;
	private boolean redoable;
	
	protected RemoveThoughtCommand (final String commandTitle, final ThoughtId thoughtID,
										final Integer isType, final MainFrame mainFrame) {
		
		super (commandTitle, mainFrame);
		this.mainFrame = mainFrame;
		originalThoughtID = null;
		nextThoughtID = null;
		this.thoughtID = thoughtID;
		thoughtType = isType;
		pinCommand = null;
		flagCommand = null;
		subCommands = new Vector ();
		redoable = false;
	}
	
	public RemoveThoughtCommand (final ThoughtId thoughtID, final Integer typeInteger, final MainFrame mainFrame) {
		
		// typeInteger must not be null. The title starts empty and is then set from the type; for
		// example, 2 picks the event title, while 0 or 1 picks the thought title.
		this ("", thoughtID, typeInteger, mainFrame);
		// type 2 is an event
		if (typeInteger.intValue () == 2)
		{
			super.setTitle (RemoveThoughtCommand.REMOVE_EVENT_TITLE);
		}
		else
		{
			super.setTitle (RemoveThoughtCommand.REMOVE_THOUGHT_TITLE);
		}
	}

	public boolean execute () throws Exception {
		
		if (redoable)
		{
			return redo ();
		}
		
		boolean executed = false;
		
		// A null or already deleted thought does nothing and returns false.
		if ((thoughtID != null) && (! thoughtStore.isDeleted (thoughtID)))
		{
			// The brain ID is read once here and passed to both LinkTypeQuery and
			// RemoveThoughtEntriesCommand.
			final Integer brainID = new Integer (brainDatabase.queryInt (SqlQueries.getThoughtBrainIdSql (), thoughtID));
			
			// Without a main frame there is no pin manager, so pinCommand stays null and undo and
			// redo skip it.
			if (mainFrame != null)
			{
				final PinPanel pinManager = mainFrame.getPinManager ();
				final BrainSettings brainSettings = MainFrame.brainPropertiesModel;
				
				pinCommand = new LinkTypeQuery (brainID, thoughtID, pinManager, brainSettings, mainFrame);
				// A failed pin or flag step is dropped and does not stop the removal; neither of
				// these two is counted in subCommands.
				if (! pinCommand.execute ())
				{
					pinCommand = null;
				}
			}
			
			flagCommand = new StopNotesUpdateCommand (thoughtID, mainFrame);
			if (! flagCommand.execute ())
			{
				flagCommand = null;
			}
			
			// Redo replays the sub-commands in the order set below, and the record itself is
			// deleted last, after all the others have run.
			final RemoveThoughtLabelCommand removeThoughtLabelCommand =
								new RemoveThoughtLabelCommand (thoughtID, mainFrame);
			if (removeThoughtLabelCommand.execute ())
			{
				subCommands.add (removeThoughtLabelCommand);
			}
			
			final RemoveThoughtKeywordsCommand removeThoughtKeywordsCommand =
								new RemoveThoughtKeywordsCommand (thoughtID, mainFrame);
			if (removeThoughtKeywordsCommand.execute ())
			{
				subCommands.add (removeThoughtKeywordsCommand);
			}
			
			final RemoveThoughtColorCommand removeThoughtColorCommand =
								new RemoveThoughtColorCommand (thoughtID, mainFrame);
			if (removeThoughtColorCommand.execute ())
			{
				subCommands.add (removeThoughtColorCommand);
			}
			
			final RemoveThoughtIconCommand removeThoughtIconCommand =
								new RemoveThoughtIconCommand (thoughtID, brainDatabase);
			if (removeThoughtIconCommand.execute ())
			{
				subCommands.add (removeThoughtIconCommand);
			}
			
			final ResetThoughtACTypeCommand resetThoughtACTypeCommand =
								new ResetThoughtACTypeCommand (thoughtID, mainFrame);
			if (resetThoughtACTypeCommand.execute ())
			{
				subCommands.add (resetThoughtACTypeCommand);
			}
			
			final UnlinkThoughtCommand unlinkThoughtCommand =
								new UnlinkThoughtCommand (thoughtID, mainFrame);
			if (unlinkThoughtCommand.execute ())
			{
				subCommands.add (unlinkThoughtCommand);
			}
			
			final RemoveThoughtAttachmentsCommand removeThoughtAttachmentsCommand =
								new RemoveThoughtAttachmentsCommand (thoughtID, mainFrame);
			if (removeThoughtAttachmentsCommand.execute ())
			{
				subCommands.add (removeThoughtAttachmentsCommand);
			}
			
			final RemoveThoughtEntriesCommand removeThoughtEntriesCommand = new RemoveThoughtEntriesCommand (brainID, thoughtID, mainFrame);
			if (removeThoughtEntriesCommand.execute ())
			{
				subCommands.add (removeThoughtEntriesCommand);
			}
			
			final DeleteReminderCommand removeThoughtRemindersCommand =
				new DeleteReminderCommand (thoughtID, mainFrame);
				if (removeThoughtRemindersCommand.execute ())
				{
					subCommands.add (removeThoughtRemindersCommand);
				}
			
			if ((thoughtType.intValue () == 0) || (thoughtType.intValue () == 2)) {
				
				final DeleteThoughtCommand deleteThoughtCommand = new DeleteThoughtCommand (thoughtID, mainFrame);
				if (deleteThoughtCommand.execute ())
				{
					subCommands.add (deleteThoughtCommand);
				}
			}
			
			else if (thoughtType.intValue () == 1)
			{
				final DeleteThoughtTypeCommand deleteThoughtTypeCommand = new DeleteThoughtTypeCommand (thoughtID, mainFrame);
				if (deleteThoughtTypeCommand.execute ())
				{
					subCommands.add (deleteThoughtTypeCommand);
				}
			}
			
			// Success needs at least one sub-command to have run; if all failed, nothing is logged
			// and execute returns false.
			if (subCommands.size () > 0)
			{
				log (new StringBuffer ("~")
									.append (getCommandName ())
									.append (": ")
									.append (thoughtID)
									.toString ());
				
				if (mainFrame != null)
				{
					originalThoughtID = mainFrame.getCurrentBrain ().getActiveThoughtId ();
					
					// If the removed thought was active, the previous thought is selected.
					// nextThoughtID then records the new selection, or null if the selection did
					// not change.
					if ((originalThoughtID != null) && thoughtID.equals (originalThoughtID))
					{
						mainFrame.selectPreviousThought (true);
					}
					
					nextThoughtID = mainFrame.getCurrentBrain ().getActiveThoughtId ();
					if ((nextThoughtID != null) && (originalThoughtID != null)
																	&& nextThoughtID.equals (originalThoughtID))
					{
						nextThoughtID = null;
					}
					
					mainFrame.refreshSiblingView ();
				}
				
				executed = true;
			}
		}
		
		return executed;
	}

	public boolean undo () throws Exception {
		
		boolean unexecuted = false;
		
		// undo handles flagCommand and then pinCommand, the reverse of execute, and does not
		// report their failure; a failed one is cleared so that redo skips it.
		if (flagCommand != null)
		{
			if (! flagCommand.undo ())
			{
				flagCommand = null;
			}
		}
		
		if (pinCommand != null)
		{
			if (! pinCommand.undo ())
			{
				pinCommand = null;
			}
		}
		
		// The loop walks back from the last sub-command and stops at the first failed undo,
		// leaving earlier ones still applied. Success is set only on reaching index 0, so an empty
		// list returns false.
		for (int ii = (subCommands.size () - 1); ii >= 0; ii--)
		{
			final UndoableCommand command = (UndoableCommand) subCommands.get (ii);
			
			if (! command.undo ())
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
				
				if (mainFrame != null)
				{
					final ThoughtId activeThoughtID = mainFrame.getCurrentBrain ().getActiveThoughtId ();
				
					// The thought that was active before the removal is preferred; nextThoughtID
					// is used only when the original is null or already active.
					if ((originalThoughtID != null) &&
											((activeThoughtID == null) || ! originalThoughtID.equals (activeThoughtID)))
					{
						mainFrame.selectThoughtInternal (originalThoughtID);
					}
					else if ((nextThoughtID != null) &&
										((activeThoughtID == null) || ! nextThoughtID.equals (activeThoughtID)))
					{
						mainFrame.selectThoughtInternal (nextThoughtID);
					}
					
					mainFrame.refreshSiblingView ();
				}
				
				unexecuted = true;
			}
		}
		// Runs only when every sub-command undo succeeded, restoring the event record for type 2.
		if (unexecuted && (thoughtType.intValue () == 2)) {
			
			// After the sub-commands, the type-2 thought's type is set back to 2. Its event is
			// fetched through PhoenixAPI and handed to the event store, and then the calendar and
			// the dynamic search are refreshed.
			final PhoenixAPI phoenixApi = PhoenixAPI.getInstance (mainFrame) ;
			thoughtStore.setThoughtType (thoughtID, 2);
			thoughtStore.getEventStore().restoreEvent(phoenixApi.getEvent (thoughtID));
			thoughtStore.notifyChange(thoughtID, -1, 1, 7);
	
			if (mainFrame != null)
			{
				mainFrame.getCalendarPanel ().refresh ();
			}
			
			MainFrame.getDynamicSearchManager ().update ();
		}
		
		if (unexecuted)
		{
			redoable = true;
		}
		
		return unexecuted;
	}

	private boolean redo () throws Exception {
		
		boolean reexecuted = false;
		
		// pinCommand runs before flagCommand, as in execute; redo succeeds only if every stored
		// sub-command runs again.
		if (pinCommand != null)
		{
			if (! pinCommand.execute ())
			{
				pinCommand = null;
			}
		}
		
		if (flagCommand != null)
		{
			if (! flagCommand.execute ())
			{
				flagCommand = null;
			}
		}
		
		// The loop stops at the first sub-command that fails, and reexecuted is set only at the
		// last index, so an empty list returns false.
		for (int ii = 0; ii < subCommands.size (); ii++)
		{
			final UndoableCommand command = (UndoableCommand) subCommands.get (ii);
			
			if (! command.execute ())
			{
				break;
			}
			
			if (ii == (subCommands.size () - 1))
			{
				log (new StringBuffer ("~[Redo]")
									.append (getCommandName ())
									.append (": ")
									.append (thoughtID)
									.toString ());
				
				if (mainFrame != null)
				{
					final ThoughtId activeThoughtID = mainFrame.getCurrentBrain ().getActiveThoughtId ();
				
					// This reverses undo's preference: nextThoughtID comes first, then the
					// original. If neither applies and the removed thought is active, the previous
					// thought is selected.
					if ((nextThoughtID != null) &&
											((activeThoughtID == null) || ! nextThoughtID.equals (activeThoughtID)))
					{
						mainFrame.selectThoughtInternal (nextThoughtID);
					}
					else if ((originalThoughtID != null) &&
										((activeThoughtID == null) || ! originalThoughtID.equals (activeThoughtID)))
					{
						mainFrame.selectThoughtInternal (originalThoughtID);
					}
					else if ((activeThoughtID != null) && thoughtID.equals (activeThoughtID))
					{
						mainFrame.selectPreviousThought (true);
					}
					
					mainFrame.refreshSiblingView ();
				}
				
				reexecuted = true;
			}
		}
		
		return reexecuted;
	}
}
