/*
 * Clears a thought's forgotten date in a way that can be undone. execute reads the date first and
 * acts only when one is set. undo writes that same date back. After a successful undo, execute
 * runs redo, which clears the date again without reading it anew. Each successful step notifies
 * the thought store and refreshes the sibling view when a main frame is present.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.util.Date;

public final class RememberThoughtCommand extends BrainCommand {

	private static final String REMEMBER_THOUGHT_TITLE = UiTextKeys.getInstance ().getLabel ("UNDOREDO_REMEMBER_THOUGHT_TEXT");
	
	private ThoughtId thoughtID;
	private MainFrame mainFrame;
	/**
	 * This is the forgotten date as read before clearing; undo writes it back, so it must come
	 * from an earlier successful execute.
	 */
	private Date rememberedDate;
	private boolean redoable;

	public RememberThoughtCommand (final ThoughtId thoughtID, final MainFrame mainFrame) {
		
		super (REMEMBER_THOUGHT_TITLE, mainFrame);
		this.thoughtID = thoughtID;
		this.mainFrame = mainFrame;
		rememberedDate = null;
		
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
			// A null date means there is no forgotten date to clear, so execute returns false.
			rememberedDate = brainDatabase.queryDate (SqlQueries.getForgottenDateSql (), thoughtID);
			if (rememberedDate != null)
			{
				if (brainDatabase.executeUpdate (SqlQueries.unforgetThoughtSql (), thoughtID) > 0)
				{
					log (new StringBuffer ("~")
										.append (getCommandName ())
										.append (": ")
										.append (thoughtID)
										.append (" [")
										.append (rememberedDate)
										.append ("]")
										.toString ());
				
					// redo passes the same arguments; undo differs only in the third value, which
					// is 4 there instead of 5.
					thoughtStore.notifyChange (thoughtID, 0, 5, 1);
					
					if (mainFrame != null)
					{
						mainFrame.refreshSiblingView ();
					}
					
					executed = true;
				}
			}
		}
		
		return executed;
	}

	public boolean undo () throws Exception {
		
		boolean unexecuted = false;
		
		// The stored earlier date is restored as it was, so the thought keeps its original
		// forgotten date.
		if (brainDatabase.executeUpdate (SqlQueries.setThoughtForgottenSql (), rememberedDate, thoughtID) > 0)
		{
			log (new StringBuffer ("~[Undo]")
								.append (getCommandName ())
								.append (": ")
								.append (thoughtID)
								.append (" [")
								.append (rememberedDate)
								.append ("]")
								.toString ());
			
			thoughtStore.notifyChange (thoughtID, 0, 4, 1);
			
			if (mainFrame != null)
			{
				mainFrame.refreshSiblingView ();
			}
			
			unexecuted = true;
		}
		
		if (unexecuted)
		{
			redoable = true;
		}
		
		return unexecuted;
	}

	private boolean redo () {
		
		boolean reexecuted = false;
		
		// rememberedDate from the first run is used here only in the log; the update itself needs
		// only the ID.
		if (brainDatabase.executeUpdate (SqlQueries.unforgetThoughtSql (), thoughtID) > 0)
		{
			log (new StringBuffer ("~[Redo]")
								.append (getCommandName ())
								.append (": ")
								.append (thoughtID)
								.append (" [")
								.append (rememberedDate)
								.append ("]")
								.toString ());
			
			thoughtStore.notifyChange (thoughtID, 0, 5, 1);
			
			if (mainFrame != null)
			{
				mainFrame.refreshSiblingView ();
			}
			
			reexecuted = true;
		}
		
		return reexecuted;
	}
}
