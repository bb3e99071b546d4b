/*
 * Removes a thought's reminders as one step that can be undone. execute records the thought's
 * brain ID, two string fields and all its reminder attributes, with a value-kind code for each. It
 * then runs an AddEntryCommand for the thought's note entry, removes the thought's events and
 * refreshes the calendar and the dynamic search. undo reverses the entry command and restores each
 * saved reminder attribute along with its code. The entry command is created once and reused, so a
 * second execute runs that same command again.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainDatabase2;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.model.attribute.AttributeData;
import com.evnorex.personal.model.attribute.AttributeManager;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.sql.Timestamp;
import java.util.Date;

public final class DeleteReminderCommand extends UndoableCommand {
	
	private static final String REMINDER_TITLE = UiTextKeys.getInstance().getLabel("UNDOREDO_DELETE_REMINDER_TEXT");
	private PhoenixAPI phoenixApi;
	private MainFrame mainFrame;
	private Integer brainID;
	private ThoughtId thoughtID;
	private String thoughtName;
	private String thoughtNotes;
	/**
	 * This is false until the first execute creates entryCommand; after that, execute reuses that
	 * command.
	 */
	private boolean entryAdded;
	private BrainDatabase2 dbManager;
	private UndoableCommand entryCommand;
	private AttributeManager reminderStore;
	/**
	 * The two arrays run in parallel: reminderTypes[x] is the code for reminders[x], and undo
	 * passes both to restoreAttribute.
	 */
	private AttributeData[] reminders;
	private int[] reminderTypes;
	
	protected DeleteReminderCommand(ThoughtId thoughtID,MainFrame mainFrame)
	{
		super(REMINDER_TITLE,mainFrame);
		this.mainFrame = mainFrame;
		brainID = null;
		this.thoughtID =thoughtID;
		thoughtName = null;
		thoughtNotes = null;
		phoenixApi = PhoenixAPI.getInstance(mainFrame);
		com.evnorex.personal.model.phoenix.BrainDatabase brain = phoenixApi.getBrainSession().getDatabase();
		dbManager = brain.getDbManager();
		reminderStore = brain.getEventStore().getReminderStore();
	}
	@Override
	public boolean execute() throws Exception 
	{
		boolean executed = false;
		if(thoughtID!=null)
		{
			// The brain ID comes back as a string and is parsed, so a non-numeric result throws
			// NumberFormatException out of execute.
			brainID = Integer.valueOf(dbManager.queryString(SqlQueries.getThoughtBrainIdSql(), thoughtID));
			thoughtName = dbManager.queryString (SqlQueries.getThoughtGuidForIdSql(),thoughtID);
			thoughtNotes=dbManager.queryString(SqlQueries.getThoughtNameSql(),thoughtID);
			//get the thought's reminder attributes
			reminders = reminderStore.getAttributesFor(thoughtID);
			//Extract type and Store it in reminderType Array
			reminderTypes = new int[reminders.length];
			for(int x=0;x<reminders.length;x++)
			{
				// Each attribute is loaded before its value is read, so the test below sees the
				// stored value. For example, a Timestamp value gives code 2, a Double gives 1 and
				// a String gives 3.
				reminderStore.loadAttribute(reminders[x]);
				AttributeData ad=reminders[x];
				Object o=ad.getValue();
				if((o instanceof Date)||(o instanceof Timestamp))
				{
					reminderTypes[x]=2;
				}else if(o instanceof Double)
				{
					reminderTypes[x]=1;
				}
				else
				{
					reminderTypes[x]=3;
				}
			}
			//create entry if not created
			if(entryAdded){
				entryCommand.execute();
			}else
			{
				int entryId = phoenixApi.getBrainSession().getModel().getNoteEntryId(thoughtID);
				entryCommand= new AddEntryCommand(brainID,thoughtID,new Integer(entryId),mainFrame);
				entryCommand.execute();
				entryAdded = true;
			}
			//delete event 
			phoenixApi.getBrainSession().getDatabase().getEventStore().removeEvents(thoughtID);
			phoenixApi.getBrainSession().getDatabase().notifyChange(thoughtID, -1, 3, 7);

			if (mainFrame != null)
			{
				mainFrame.getCalendarPanel ().refresh ();
			}
			
			
			MainFrame.getDynamicSearchManager().update();
			executed = true;
		}
		return executed;	
	}

	@Override
	public boolean undo() throws Exception 
	{
		boolean unexecuted=false;
		// undo needs a prior execute, since entryCommand and reminders are set only there. It
		// returns true whatever restoreAttribute gives back.
		entryCommand.undo();

		//restore reminder
		for(int x=0;x<reminders.length;x++) {
			if (reminders[x] != null) {
				// The status is set to 0 before the restore, and the returned attribute replaces
				// the saved one, so a later undo works with it.
				reminders[x].setStatus (0);
				reminders[x] = reminderStore.restoreAttribute(reminders[x], reminderTypes[x]);
			}
		}
		unexecuted = true;
		
		return unexecuted;
	}

}
