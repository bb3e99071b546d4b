/*
 * Deletes one entry row in a way that can be reversed. execute first reads the entry's stored
 * fields into instance fields and then runs the delete. undo inserts a row with the same ID from
 * those saved values. After a successful undo, the redoable flag makes execute run only the delete
 * again. After the delete, these fields are the only record of the row in this command, so undo
 * depends on execute having read them first.
 */
package com.evnorex.personal.model.phoenix.undoredo;

import com.evnorex.database.schema.SqlQueries;
import com.evnorex.personal.view.MainFrame;

import java.util.Date;

final class DeleteEntryCommand extends BrainCommand {

	private static final String DELETE_ENTRY_TITLE = "Delete Entry";
	
	/**
	 * Both IDs must be non-null and above zero, or execute does nothing and returns false.
	 */
	private Integer brainID;
	private Integer entryID;

	/**
	 * These fields hold the row as execute read it, and undo replays them; they are null until
	 * execute runs.
	 */
	private String entryTitle;
	private String entryDescription;
	private Integer entryStatus;
	private Date entryDate;
	private Date entryEndDate;

	/**
	 * Only a successful undo sets this flag; from then on execute calls redo, so the values
	 * captured on the first run are kept.
	 */
	private boolean redoable;
	
	public DeleteEntryCommand (final Integer brainID, final Integer entryID, final MainFrame mainFrame) {
			
		super (DELETE_ENTRY_TITLE, mainFrame);
		
		this.brainID = brainID;
		this.entryID = entryID;
		
		entryTitle = null;
		entryDescription = null;
		entryStatus = null;
		entryDate = null;
		entryEndDate = null;
		
		redoable = false;
	}
	public boolean execute () throws Exception {
		
		if (redoable)
		{
			return redo ();
		}
		
		boolean executed = false;
		
		if ((brainID != null) && (brainID.intValue () > 0) && (entryID != null) && (entryID.intValue () > 0))
		{
			// The reads run before the delete because the row is gone afterwards; the value from
			// getEntryGuidByIdSql is what is stored as entryTitle.
			entryTitle = brainDatabase.queryString (SqlQueries.getEntryGuidByIdSql (), entryID);
			entryDescription = brainDatabase.queryString (SqlQueries.getEntryBodySql (), entryID);
			
			entryStatus = new Integer (brainDatabase.queryInt (SqlQueries.getEntryVersionSql (), entryID));
			entryDate = brainDatabase.queryDate (SqlQueries.getEntryCreationSql (), entryID);
			entryEndDate = brainDatabase.queryDate (SqlQueries.getEntryModificationSql (), entryID);
			
			// Success means at least one row was deleted; if zero rows are affected, the values
			// read stay set but execute returns false.
			if (brainDatabase.executeUpdate (SqlQueries.deleteEntrySql (), entryID) > 0) {
				
				log (new StringBuffer ("~").append (getCommandName ())
											.append (": ").append (entryID)
											.append (" [").append (entryTitle).append ("]")
											.append (" [").append (entryStatus).append ("]")
											.append (" [").append (entryDate).append ("]")
											.append (" [").append (entryEndDate).append ("]")
											.toString ());
				
				executed = true;
			}
		}
		
		return executed;
	}

	public boolean undo () throws Exception {
		
		boolean unexecuted = false;
		
		// The insert uses the original entryID and brainID, so the restored row keeps the ID it
		// had before.
		if (brainDatabase.executeUpdate (SqlQueries.getInsertEntryAtSql (), entryID, brainID, entryTitle, entryDescription,
												entryStatus, entryDate, entryEndDate) > 0) {
			
			log (new StringBuffer ("~[Undo]").append (getCommandName ())
												.append (": ").append (entryID)
												.append (" [").append (entryTitle).append ("]")
												.append (" [").append (entryStatus).append ("]")
												.append (" [").append (entryDate).append ("]")
												.append (" [").append (entryEndDate).append ("]")
												.toString ());
			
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
		
		// This deletes by ID again without reading the values anew; they still match the row that
		// undo inserted.
		if (brainDatabase.executeUpdate (SqlQueries.deleteEntrySql (), entryID) > 0) {

			log (new StringBuffer ("~[Redo]").append (getCommandName ())
												.append (": ").append (entryID)
												.append (" [").append (entryTitle).append ("]")
												.append (" [").append (entryStatus).append ("]")
												.append (" [").append (entryDate).append ("]")
												.append (" [").append (entryEndDate).append ("]")
												.toString ());
			
			reexecuted = true;
		}
		
		return reexecuted;
	}
}
