package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.generator.ThoughtGeneratorStore;
import com.evnorex.bfc.ids.ThoughtId;
import com.evnorex.store.phoenix.AttachmentReader;
import com.evnorex.store.phoenix.IconUpdater;
import com.evnorex.store.phoenix.PhoenixBrainStore;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.database.schema.DatabaseHelper;
import com.evnorex.database.schema.DatabaseNew;
import com.evnorex.database.schema.DatabaseOwner;
import com.evnorex.database.schema.PooledStatement;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.database.schema.StatementCacheOwner;
import com.evnorex.database.schema.search.ThoughtInfo;
import com.evnorex.personal.calendar.EventManager;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.model.phoenix.undoredo.AddTagToSelectionCommand;
import com.evnorex.personal.model.phoenix.undoredo.ConvertTagToThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.CreateThoughtTypeCommand;
import com.evnorex.personal.model.phoenix.undoredo.TextLimits;
import com.evnorex.personal.model.phoenix.undoredo.UpdateTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.ConvertThoughtToTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.phoenix.undoredo.InsertEventCommand;
import com.evnorex.personal.model.phoenix.undoredo.InsertTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveTagFromSelectionCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveThoughtTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveThoughtTypeCommand;
import com.evnorex.personal.model.phoenix.undoredo.DeleteTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtTagCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtTypeCommand;
import com.evnorex.personal.view.MainWindow;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.tags.keywords.Keyword;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Database-backed model of one brain.
 * 
 */

public class BrainDatabase implements ThoughtGeneratorStore, StatementCacheOwner, DatabaseOwner {

	private boolean cacheEnabled2 = true;
    
    private boolean cacheEnabled = true;
    		
	/** Instance of class dedicated to access the database. */
    private DatabaseNew database = null;

    /** Instance of cache class dedicated to store thoughts. */
    private PhoenixBrainStore thoughtCache = null;
    
    /** Instance of store class dedicated to yield attachments. */
    private AttachmentReader attachmentStore = null;

    /** Type cache. */
    private IconUpdater iconManager = null;

    /** Instance of class dedicated to store events. */
	private EventManager attributes;

    /** Brain databases by GUID. */
    private static HashMap brainsByGuid = new HashMap();

    /** External ID of the brain. */
    private int brainID;

    /** Instance of class the reflects the brain object. */
    private Brain brain;
    
    /** The brain directory. */
    private String brainDirectory;
    
    /** The brain name. */
    private String brainName;
    
    /** Brain's GUID. */
    private String brainGUID;
    
    ///////////////////////////////////////////////////////////////////
	// 		             NESTED CLASSES                              //
	///////////////////////////////////////////////////////////////////    
    private static class ThoughtEntry {
        ThoughtId thoughtId;
        int count;
        int depth;
        int depth2;
    }

    /**
     * Hands a thought to the brain view after a short delay.
     */
    private class ThoughtFocusThread extends Thread {
        private Thought thought;

        private ThoughtFocusThread(Thought thought) {
            this.thought = thought;
        }

        public void run() {
            // With no Runnable given, Thread.run does nothing, so this call has no effect.
            super.run();
            try {
                // Focus reaches the view 500 ms after start, on this thread. An interrupted sleep
                // is printed and focus still happens.
                Thread.sleep(500L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            brainView.focusThought(thought);
        }
    }

    ///////////////////////////////////////////////////////////////
    //          COMMAND-BASED CHANGE APIS                        //
    ///////////////////////////////////////////////////////////////

    MainWindow brainView;
    long lastRefreshTime=-1;
    boolean refreshPending=true;

    /**
     * Creates a new thought type for the given thought through the command manager.
     * @param thoughtId the source thought
     * @param name the name of the new type
     * @param relType the direction of the new relation
     * @return the id of the new thought type, or null if it was not created.
     */
    public ThoughtId createThoughtType(ThoughtId thoughtId, String name, byte relType) {
        // Each command method follows one pattern. It looks up the command manager for this
        // brain's GUID, runs one command through it, and prints any exception instead of throwing
        // it. A failure or a rejected command leaves the default return value.
        ThoughtId thoughtTypeId = null;
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            Integer brainId = new Integer(this.brainID);
            // The direction byte is boxed unchanged. The meaning is always 0 for types created
            // here.
            Integer dir = new Integer(relType);
            Integer meaning = new Integer(0);
            CreateThoughtTypeCommand createThoughtTypeCommand = new CreateThoughtTypeCommand(brainId, thoughtId, name, dir, meaning, brainView);
    
            // The new type's id is read only when execute reports success, so null means either
            // rejected or failed.
            if ((commandManager.execute(createThoughtTypeCommand)))
            	{ thoughtTypeId = createThoughtTypeCommand.getCreatedThoughtTypeId(); }
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
        return thoughtTypeId;
    }
    
    public void setThoughtType(ThoughtId thoughtId, ThoughtId typeId) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            Integer brainId = new Integer(this.brainID);
            SetThoughtTypeCommand setThoughtTypeCommand =
               new SetThoughtTypeCommand(brainId, thoughtId, typeId, brainView);
    
            commandManager.execute(setThoughtTypeCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    /**
     * Insert a new tag aTag.
     * @param aTag
     * @return the GUID of the new tag, or null if it was not inserted.
     */
    public String insertTag(String aTag) {
        String GUID = null;
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            InsertTagCommand insertTagCommand =
               new InsertTagCommand(new Integer(brainID), aTag, brainView);
            // The GUID is read only when execute reports success. Otherwise null is returned.
            if ( commandManager.execute(insertTagCommand) ) {
                GUID = insertTagCommand.getGuid();
            }
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
        return GUID;
    }

    public void updateTag(int tagID, String aTag) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            UpdateTagCommand updateTagCommand =
               new UpdateTagCommand(new Integer(tagID), aTag, brainView);
            commandManager.execute(updateTagCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }
    
	public void updateTagName(int tagID, String tagName, boolean refreshPlex) {
		Integer ti = new Integer(tagID);
		// The name is passed through TextLimits.truncate with 256 before the update. The store
		// goes straight to the database and not through the command manager.
		String s = TextLimits.truncate( tagName, 256 );

		int result =
			database.executeUpdate(
				SqlQueries.setThoughtSetNameOnlySql(),
				new Object[] { s, ti });

		if (result > 0) {
			if (refreshPlex) {
				// A refresh is asked for only when the rename changed at least one row, the caller
				// wants it, and the cache holds thoughts for this tag.
				if (thoughtCache.getTagThoughts(tagID).size() > 0) {
					/* Renaming is slow, so the refresh requests are buffered by a thread
					 * with a sleep cycle, and lastRefreshTime is reset so that the next
					 * plex refresh is not issued too soon after a renaming.
					 */
					
					if (lastRefreshTime==-1 || System.currentTimeMillis() - lastRefreshTime<1000) {
						// The stamp moves only on the first rename or when the previous stamp is
						// under 1000 ms old. For example, renames at t=0 and t=300 stamp 0 and
						// then 300. A rename 2000 ms after the last stamp leaves the old stamp, so
						// a waiting refresh is not held back further.
						lastRefreshTime=System.currentTimeMillis();						
					}
					// At most one waiting thread exists at a time. The flag is cleared here and
					// set back only after that thread has fired its refresh, so renames in between
					// just move the stamp.
					if (refreshPending) {
						refreshPending=false;
						new Thread() {
							public void run() {
								// Polls in 500 ms sleeps until 500 ms have passed since the last
								// stamp. For example, with a stamp at 0 that is moved to 400, the
								// refresh cannot fire before 900. Each rename that moves the stamp
								// pushes the refresh later.
								while (System.currentTimeMillis() - lastRefreshTime<500) {
									try {
										sleep(500);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
								// Inside the anonymous Thread, 'this' is the thread itself, not
								// the BrainDatabase, so the thread is what the event carries.
								firePlexChanged(new PlexEvent(this, PlexEvent.PLEX_CHANGED, PlexEvent.URGE_PLEX_REFRESH, null));
								refreshPending=true;
							}
						}.start();
					}
				}
			}
		}
	}
    
    
    /**
     * remove tag.
     * @param id the thought id of the tag to be deleted.
     */
    public void deleteTag(int id) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            DeleteTagCommand deleteTagCommand = new DeleteTagCommand(new Integer(id), brainView);
            commandManager.execute(deleteTagCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    public boolean convertTagToThought(Tag aTag) {
        boolean tagConverted = false;
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            ConvertTagToThoughtCommand convertTagToThoughtCommand = new ConvertTagToThoughtCommand(new Integer(brainID), aTag, brainView);
            // False covers both a rejected command and a thrown exception, and callers cannot tell
            // them apart.
            if (commandManager.execute(convertTagToThoughtCommand)) {
                tagConverted = true;
            }
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
        return tagConverted;
}

    public boolean convertThoughtToTag(Thought thought) {
        boolean thoughtConverted = false;
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            ConvertThoughtToTagCommand convertThoughtToTagCommand = new ConvertThoughtToTagCommand(new Integer(brainID), thought, brainView);
            if (commandManager.execute(convertThoughtToTagCommand)) {
                thoughtConverted = true;
            }
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
        return thoughtConverted;
    }

    
    /**
     * Associate tagID with thoughtId.
     * @param tagID
     * @param thoughtId
     */
    public void setThoughtTag(int tagID, ThoughtId thoughtId) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            SetThoughtTagCommand setThoughtTagCommand =
               new SetThoughtTagCommand(new Integer(tagID), thoughtId, brainView);
            commandManager.execute(setThoughtTagCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    /**
     * Add a new association between tag and all the thoughts in thoughts.
     * @param tag
     * @param thoughts
     */
    public void addTagToSelection(Tag tag, Thought[] thoughts) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            AddTagToSelectionCommand addTagToSelectionCommand =
               new AddTagToSelectionCommand(tag, thoughts, brainView);
            commandManager.execute(addTagToSelectionCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    /**
     * Remove the association between tagId and thoughtId.
     * @param tagId
     * @param thoughtId
     */
    public void removeThoughtTag(int tagId, ThoughtId thoughtId) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            RemoveThoughtTagCommand removeThoughtTagCommand =
               new RemoveThoughtTagCommand(new Integer(tagId), thoughtId, brainView);
            commandManager.execute(removeThoughtTagCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    /**
     * Remove the association between tag and all the thoughts in thoughts.
     * @param tag
     * @param thoughts
     */
    public void removeTagFromSelection(Tag tag, Thought[] thoughts) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            RemoveTagFromSelectionCommand removeTagFromSelectionCommand =
               new RemoveTagFromSelectionCommand(tag, thoughts, brainView);
            commandManager.execute(removeTagFromSelectionCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

   /**
    * Returns a vector of the thoughts' keywords.
    * @return a list of thoughts keywords.
    */

   public Vector getKeywords() {
       Vector keywords = new Vector();
       try {
       PooledStatement psEntry = getStatementCache().prepare(SqlQueries.getThoughtKeywordsAllSql(), false);
       ResultSet resultSet = psEntry.getPreparedStatement().executeQuery();
       while (resultSet.next()) {
           int thoughtInt = resultSet.getInt("id");
           String thoughtKeywords = resultSet.getString("keywords");
           // Keywords that are empty after trimming are skipped. Stored keywords are trimmed.
           if ( thoughtKeywords.trim().length() > 0 )//load thoughts whose keywords are not empty only
           {
        		keywords.add( new Keyword( ThoughtIdConverter.toThoughtId(thoughtInt), thoughtKeywords.trim() ) );
           }
       }
       resultSet.close();
       psEntry.release();
       }catch (Exception x){
           System.out.println(x.getMessage());
           x.printStackTrace();
       }
       return keywords;
   }

    
    public void removeThought(ThoughtId thoughtId) {
    	try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            // The second argument is always 0 for removals made here.
            RemoveThoughtCommand removeThoughtCommand = new RemoveThoughtCommand(thoughtId, new Integer(0), brainView);
            commandManager.execute(removeThoughtCommand);
        }catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    public void removeThoughtType(ThoughtId thoughtTypeId) {
        try {
            CommandManager commandManager = CommandManager.forBrain(this.brainGUID);
            RemoveThoughtTypeCommand removeThoughtTypeCommand =
               new RemoveThoughtTypeCommand(thoughtTypeId, brainView);
            commandManager.execute(removeThoughtTypeCommand);
        } catch ( Exception x ) { System.out.println( x.getMessage() ); x.printStackTrace(); }
    }

    ///////////////////////////////////////////////////////////////
    //          END OF COMMAND-BASED CHANGE APIS                 //
    ///////////////////////////////////////////////////////////////    

	/**
	 * Compact the database.
	 */
    public void compactDatabase() {
        // While SqlQueries.useAttachmentSubquery is set, compacting does nothing and backupTo
        // returns false without writing.
        if (SqlQueries.useAttachmentSubquery) return;
		database.execute(
			SqlQueries.getCheckpointSql());
    }

    public String getBackupFilePath() {
        return new File(brainDirectory, "brain_db_backup").getAbsolutePath();
    }
    
    /**
     * Both backup names are relative paths built from the brain name, so they resolve against the
     * working directory, not brainDirectory. getBackupFilePath is the only path here placed under
     * brainDirectory.
     */
    public String getTempBackupPath() {
    	return brainName + "_db.s_backup";
    }

    public String getDbBackupPath() {
    	return brainName + "_db.backup";
    }

	public boolean backupTo(String aPath) {
        if (SqlQueries.useAttachmentSubquery) return false;
        
        long start = System.currentTimeMillis();
        if (aPath == null) {
        	aPath = getTempBackupPath();
        }
        
        // The backup is written to aPath plus "_temp" and moved to aPath only after success. A
        // failed backup returns before the delete, so any earlier file at aPath is kept. For
        // example, a brain named Work with a null path writes "Work_db.s_backup_temp", then
        // renames it to "Work_db.s_backup".
        String tempFile = aPath + "_temp";

		System.out.println("Backing up the database to " + tempFile);
		
		int result = database.backup(
				SqlQueries.getEncryptedScriptSql(), tempFile);
			
		if (result == -1) {
			System.out
				.println(
					"There was an error during the backup process after "
						+ (System.currentTimeMillis() - start));
			return false;
		}

		System.out.println("Back up completed in " + (System.currentTimeMillis() - start));
		
		File f = new File(tempFile);
		File fn = new File(aPath);
		
		// File.renameTo is not guaranteed to replace an existing target on every platform, so the
		// old file is removed first. The results of delete and renameTo are not checked, and true
		// is returned either way.
		if (fn.exists())
			fn.delete();

		System.out.println("Renaming to " + fn);
		f.renameTo(fn);
		
		return true;
	}
	
    public ArrayList<Integer> getSetIds(ThoughtId thoughtId) {
        ArrayList<Integer> setIds = new ArrayList<Integer>();
        try {
        PooledStatement psEntry = getStatementCache().prepare(SqlQueries.getSetIdsForThoughtSql(), false);
        // The thought id is bound as its int form.
        psEntry.getPreparedStatement().setInt(1,ThoughtIdConverter.toInt(thoughtId));
        ResultSet resultSet = psEntry.getPreparedStatement().executeQuery();
        while (resultSet.next()) {
            int setId = resultSet.getInt("setId");
            setIds.add(new Integer(setId));
        }
        resultSet.close();
        psEntry.release();
        } catch (Exception x) {
            System.out.println(x.getMessage());
            x.printStackTrace();
        }
        return setIds;
    }

    // --------------------------------
    // Implementation of Instant Results
    // --------------------------------
    /**
     * Returns a list of Instant Results.
     * @param search the search phrase.
     * @return a list of Instant Results.
     */    
    public List searchActivations(String search) {
        ArrayList<ThoughtInfo> thoughts = new ArrayList<ThoughtInfo>();
        // A blank or whitespace-only search returns an empty list without a query. A null search
        // throws here, outside the try.
        if ( search.trim().length() == 0 ) { return thoughts; }
        try {
        	PooledStatement psEntry = getStatementCache().prepare(SqlQueries.getInstantSearchSql(), false);
            // A trailing '%' is added, so "pro" is bound as "pro%".
            psEntry.getPreparedStatement().setString(1, search + "%");
            ResultSet rs = psEntry.getPreparedStatement().executeQuery();
            while (rs.next()) {
                Date activationDate = rs.getTimestamp("activationDateTime");
                String matchPhrase = rs.getString("matchPhrase");
                ThoughtId tId = ThoughtIdConverter.toThoughtId(rs.getInt("thoughtId"));
                String fullMatchText = rs.getString("fullText");
                // The activation time is stored as milliseconds. The false flag and null fields
                // mark a plain thought result.
                ThoughtInfo ti = new ThoughtInfo(
                        matchPhrase,
                        tId,
                        activationDate.getTime(),
                        fullMatchText,
                        false,
                        0,
                        null,
                        null);
                thoughts.add(ti);
            }
            rs.close();
            psEntry.release();
        } catch (Exception x) {
            System.out.println(x.getMessage());
            x.printStackTrace();
        }
        return thoughts;
    }

    // --------------------------------
    // Implementation of User Tag Search
    // --------------------------------
    /**
     * Returns the names that start with the search phrase.
     * @param search the search phrase.
     * @return a list of thought infos.
     */    
    public List searchThoughtNames(String search) {
        ArrayList<ThoughtInfo> thoughts = new ArrayList<ThoughtInfo>();
        if ( search.trim().length() == 0 ) { return thoughts; }
        try {
        	PooledStatement psEntry = getStatementCache().prepare(SqlQueries.getUserTagSearchSql(), false);
            psEntry.getPreparedStatement().setString(1, search + "%");
            ResultSet rs = psEntry.getPreparedStatement().executeQuery();
            while (rs.next()) {
                // Ids go through toTagThoughtId and the flag is true, so these results stand for
                // tags, with the name used as both label and full text.
                ThoughtId tId = ThoughtIdConverter.toTagThoughtId(rs.getInt("id"));
                String name = rs.getString("name");
                ThoughtInfo ti = new ThoughtInfo(name, tId, 0, name, true, 0, null, null);
                thoughts.add(ti);
            }
            rs.close();
            psEntry.release();
        } catch (Exception x) {
            System.out.println(x.getMessage());
            x.printStackTrace();
        }
        return thoughts;
    }    
	
    /**
     * Clears a brain lock file if one exists.
     * @param brainpath
     * @return true if a lock file exists and could not be deleted, false otherwise
     */
    public static boolean clearStaleLock(String brainpath) {
    	// A null path counts as having no lock.
    	if (brainpath == null)
    		return false;
    	// distill brainpath to fit brain lock
    	if (brainpath.indexOf(".brain") != -1)
    		brainpath = brainpath.substring(0, brainpath.indexOf(".brain"));
    	if (brainpath.indexOf("_brain") != -1)
    		brainpath = brainpath.substring(0, brainpath.indexOf("_brain"));    	
    	// The path is cut before the first ".brain" and then before the first "_brain", so
    	// "x/Work.brain" and "x/Work_brain" both lead to "x/Work_brain/brain_db/brain.lock.db".
    	// The first match counts, even if it sits in a parent directory name.
    	File brainLockFile = new File(brainpath + "_brain" + "/brain_db/brain.lock.db");
    	if (brainLockFile.exists()) {
    		System.out.println("brainLockFile " + brainLockFile + " exists.");
    		brainLockFile.delete();
    		try {
    			// Waits 2.5 s after the delete before checking again. True is returned only when
    			// the lock file is still there after that wait. A missing file, or one that went
    			// away, gives false.
    			Thread.sleep(2500);
    		} catch (InterruptedException e1) {
    			e1.printStackTrace();
    		}
    		if (brainLockFile.exists())
    		{
    			System.out.println("brainLockFile " + brainLockFile  + " still exists.");
        		return true;
    		}

    		
    		System.out.println("brainLockFile " + brainLockFile  + " was deleted.");
    	}        
    	return false;
    }
    
    /**
     * Inserts an event for every stored reminder.
     */
    private void syncReminders() {
    	// Turns every stored reminder row into an event.
    	PooledStatement ps = getModel().getStatementCache().prepare("SELECT * FROM REMINDERS",false);
    	ResultSet rs=null;
    	try {
			rs=ps.getPreparedStatement().executeQuery();
			if (rs==null)
				return;
			while (rs.next()){
				ThoughtId objID=ThoughtIdConverter.toThoughtId(rs.getInt("OBJECTID"));
				Date d1=rs.getTimestamp("STARTDATETIME");
				Date d2=rs.getTimestamp("DUEDATETIME");
				Date d3=rs.getTimestamp("REMINDERDATETIME");
				// reminders without a start date start at their due date
				if (d1==null) d1=d2;
				// the reminder date follows the start date
				d3=d1;
				
				Calendar st=Calendar.getInstance();
		    	Calendar rem=Calendar.getInstance();
		    	st.setTime(d1);
		    	rem.setTime(d3);
		    	// After d3 was set to d1, this tests the start time. A start with no time of day
		    	// becomes an event running from 00:00:01 to 23:59:59.999 of that day, and the end
		    	// replaces the due date.
		    	if (rem.get(Calendar.HOUR)==0 && rem.get(Calendar.MINUTE)==0 && rem.get(Calendar.SECOND)==0 && rem.get(Calendar.MILLISECOND)==0) {
		    		// a reminder without a time of day becomes an event
		    		// lasting until the end of its day
		    		st.set(Calendar.SECOND,1);
		    		Calendar stb=Calendar.getInstance();
		    		stb.setTime(d1);
		    		// PM with HOUR 11 is 23 on the 24-hour clock. Together with the fields below,
		    		// this is the last millisecond of the day.
		    		stb.set(Calendar.AM_PM,Calendar.PM);
		    		stb.set(Calendar.HOUR,11);
		    		stb.set(Calendar.MINUTE,59);
		    		stb.set(Calendar.SECOND,59);
		    		stb.set(Calendar.MILLISECOND,999);

		    		d2=stb.getTime();
		    	}
		    	// The brain id comes from each REMINDERS row, not from this instance. d2 is passed
		    	// in two places, so both get the same end value.
		    	InsertEventCommand iec=new InsertEventCommand(
		    			new Integer(rs.getInt("BRAINID")),
		    			objID,
		    			rs.getString("NAME"),
		    			"",
		    			"", 
		    			st.getTime(), 
		    			d2, 
		    			d3, 
		    			new Integer(0), 
		    			new Integer(rs.getInt("PRIORITY")), 
		    			new Integer(rs.getInt("PERCENTCOMPLETE")), 
		    			"", 
		    			new Integer(0), 
		    			d2, 
		    			brainView);
		    	// The command runs directly rather than through CommandManager.forBrain. Any
		    	// exception ends the loop, so later rows are not turned into events. The result
		    	// set is not closed here.
		    	iec.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	private boolean createEventAttributes (String brainId) {
    	DatabaseHelper dbHelper = getModel().getDbManager();
    	// One array is reused for all ten inserts. Only slots 1, 2 and 9 change between them, so
    	// the brain id, the two current times and slots 5 to 8 are the same in every row. Slots 1
    	// and 2 always carry the same attribute name.
    	Object params[] = new Object[10];
    	params[0] = brainId;
    	params[3] = Calendar.getInstance().getTime();
    	params[4] = Calendar.getInstance().getTime();
    	params[5] = null;
    	params[6] = false;
    	params[7] = false;
    	params[8] = null;
    	
    	try {
    		params[1] = "dueDate_Event";
            params[2] = "dueDate_Event";
            params[9] = new Integer(2);//DATETIME
            // Inserts run one after another. The first failure returns false and leaves the
            // earlier attributes in place.
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "eventLastEndDate_Event";
            params[2] = "eventLastEndDate_Event";
            params[9] = new Integer(2);//DATETIME
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "percentComplete_Event";
            params[2] = "percentComplete_Event";
            params[9] = new Integer(1);//NUMBER
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "repeatType_Event";
            params[2] = "repeatType_Event";
            params[9] = new Integer(1);//NUMBER
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "priority_Event";
            params[2] = "priority_Event";
            params[9] = new Integer(1);//NUMBER
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "reminderDate_Event";
            params[2] = "reminderDate_Event";
            params[9] = new Integer(2);//DATETIME
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "startDate_Event";
            params[2] = "startDate_Event";
            params[9] = new Integer(2);//DATETIME
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "status_Event";
            params[2] = "status_Event";
            params[9] = new Integer(1);//NUMBER
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "eventRepeatOption_Event";
            params[2] = "eventRepeatOption_Event";
            params[9] = new Integer(3);//TEXT
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params);

            params[1] = "whereText_Event";
            params[2] = "whereText_Event";
            params[9] = new Integer(3);//TEXT
            dbHelper.executeUpdate(SqlQueries.getInsertAttributeSql(), params
                    );
    		return true;
        } catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    }
	
	/**
	 * True as soon as one attribute row named whereText_Event exists, so it can tell whether event
	 * attributes are already there.
	 */
	private boolean hasEventWhereText() {
		PooledStatement prepStatmt = getModel().getStatementCache().prepare(
				SqlQueries.getAttributesByNameSql(), false);
		try {
			prepStatmt.getPreparedStatement().setString(1, "whereText_Event");
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		
		try {
			ResultSet rs = prepStatmt.getPreparedStatement().executeQuery();
			if( rs.next() ){
				return true;
			}
			rs.close();
			prepStatmt.release();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return false;
	}

    ///////////////////////////////////////////////////////////////////
	// 		                  API METHODS                            //
	///////////////////////////////////////////////////////////////////

    /**
     * Return the instance of BrainDatabase.
     * @return the instance of BrainDatabase.
     */
    public BrainDatabase getModel() {
    	// Returns this instance itself, which syncReminders and the other private helpers use for
    	// the statement cache and the database manager.
    	return this;
    }

    public Brain getBrain() {
        return this.brain;
    }
    
    /**
     * Registers a listener; listeners are not used.
     * @param l the listener.
     */
    public void addListener(PhoenixAPI.InitListener l) {
	 }

    
    /**
     * Sets the brain object and hands it to the database.
     * @param brain
     */
    public void setBrain(Brain brain) {
        this.brain = brain;
        // The same brain object is handed to the database, so this call needs the database set
        // first.
        this.database.setBrain(this.brain);
    }

    /**
     * Return local reference to AttachmentStore.
     * @return AttachmentReader object.
     */
    public AttachmentReader getAttachmentStore() {
        return attachmentStore;
    }
    
    /**
     * Return local reference to ThoughtCache.
     * @return PhoenixBrainStore object.
     */
    public PhoenixBrainStore getThoughtCache() {
        return thoughtCache;
    }

    /**
     * Return local reference to the type cache.
     * @return IconUpdater object.
     */
    public IconUpdater getTypeCache() {
        return iconManager;
    }
    
    /**
     * The map is static and shared by all instances. An unknown GUID gives null.
     */
    public static BrainDatabase getByGuid(String guid) {
    	return (BrainDatabase) brainsByGuid.get(guid);
    }
    
    public EventManager getEventStore() {
    	return attributes;
    }

    /**
     * Update current setting in the database.
     */
    public void setDefaultSetting() {
        // The schema text is written with the fixed parameter 1.
        database.executeWithParam(SqlQueries.setBrainGuidSql()
				,SqlQueries.getSchemaSql(), new Integer(1));
    }
    
	///////////////////////////////////////////////////////////////////
	// 		             EVENT HANDLING > API                        //
	///////////////////////////////////////////////////////////////////    

	public List getEvents(ThoughtId thoughtId) {
		return attributes.getEventsForThought(thoughtId);
	}

	public Vector getOwnedEvents(ThoughtId ownerId) {
		return attributes.getEventIdsForThought(ownerId);
	}
	
	public Reminder getEvent(ThoughtId eventId) {
		return attributes.findEvent(eventId);
	}
	
	public List getEventsOn(Calendar aCal) {
		return attributes.getEventsForDay(aCal);
	}
	
	public List getEventsOnDate(java.util.Date aDate) {
		return attributes.getEventsUpTo(aDate);
	}

	public boolean hasEvent(ThoughtId thoughtId) {
		return attributes.hasEvent(thoughtId);
	}

	public ThoughtId addEvent(Reminder event) {
		return attributes.createEventFromThought(event);
	}

	public void updateEvent(Reminder event) {
		attributes.deleteEvent(event);

	}

}
