package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.core.ThoughtId;
import com.evnorex.bfc.generator.ThoughtGeneratorStore;
import com.evnorex.bfc.overlay.PinPanel;
import com.evnorex.bfc.util.StringUtils2;
import com.evnorex.store.phoenix.PhoenixBrainStore;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.DatabaseHelper;
import com.evnorex.database.schema.PooledStatement;
import com.evnorex.database.schema.SqlQueries;
import com.evnorex.database.schema.ThoughtStore;
import com.evnorex.personal.model.phoenix.undoredo.CommandManager;
import com.evnorex.personal.model.phoenix.undoredo.CreatePinCommand;
import com.evnorex.personal.model.phoenix.undoredo.DisableAccessControlCommand;
import com.evnorex.personal.model.phoenix.undoredo.EnableAccessControlCommand;
import com.evnorex.personal.model.phoenix.undoredo.ForgetThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.LinkTypeQuery;
import com.evnorex.personal.model.phoenix.undoredo.RememberThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetHomeThoughtCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtColorCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtKeywordsCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtLabelCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetThoughtNameCommand;
import com.evnorex.personal.model.phoenix.undoredo.SwitchThoughtNameAndLabelCommand;
import com.evnorex.personal.model.phoenix.undoredo.UndoableCommand;
import com.evnorex.personal.model.settings.BrainSettings;
import com.evnorex.personal.view.MainWindow;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Database-backed store for one brain. Thought-level edits go through the CommandManager for this
 * brain's GUID; reads and cache refreshes query the database directly.
 */
public class BrainDatabase implements ThoughtGeneratorStore, ThoughtStore, BrainSession {

	public static boolean debugMode = false;

	private static final String lockModeSuffix = ";LOCK_MODE=3";

	public static final int MAX_TYPE_ID=14;

	private boolean initialising;
	private DatabaseHelper database = null;
	private PhoenixBrainStore thoughtCache = null;

	private int brainID;
	private String brainGUID;
	MainWindow brainView;

    /**
     * Per-thought bookkeeping: a thought id with a count and two depth values.
     */
    static private class ThoughtEntry {
        ThoughtId thoughtId;
        int count;
        int depth;
        int depth2;

    };


    /**
     * Returns the attachment ids for an entry in query order. An empty Vector means either no
     * attachments or a failed query, because errors are printed and swallowed.
     */
    public Vector getAttachmentIds(int entryID) {
		Vector attachments = new Vector();
		try {
	        PooledStatement psEntry = getStatementCache ().getPooledStatement(SqlQueries.getAttachmentIdsByEntrySql(), false); 
	        psEntry.getStatement().setInt(1, entryID);
	        ResultSet resultSet = psEntry.getStatement().executeQuery();
	        while (resultSet.next ()) {
	            int attachmentID  = resultSet.getInt(1);
	            attachments.add(new Integer(attachmentID));
	        }
	        resultSet.close();
	        psEntry.release();
	    }
	    catch (Exception e) {
	    	System.out.println(e.getMessage());
	    	e.printStackTrace();
	    }
	    return attachments;
	}

	/**
	* Returns an EntryProperties object for the given entry ID
	*/
	public EntryProperties loadThoughtRecord(int entryId){
		
		EntryProperties info = new EntryProperties();

		Statement stat = null;
		try {
			stat = getConnection().createStatement();
	       	String sql = SqlQueries.getEntryRowSql(entryId);
	        ResultSet result = stat.executeQuery(sql);
			if (result.next()) {
				info.id = result.getInt("id");
				info.guid = result.getString("GUID");
				String notes ="";
				Clob clob = result.getClob("body");
				// A null or zero-length body leaves notes as "".
				if (clob!=null){
					int len = (int) clob.length();
					if (len > 0){
						try{
							BufferedReader br = new BufferedReader(new InputStreamReader(clob.getAsciiStream(),"UTF-8"));
							StringBuffer stringBuffer = new StringBuffer();
							String nextLine = null;
							// readLine strips "\n", "\r\n" and "\r", and every line gets "\n"
							// back. So a body of "a\r\nb" becomes "a\nb\n", always ending with a
							// newline.
							while ((nextLine = br.readLine()) !=null){
								stringBuffer.append(nextLine+"\n");
							}
							// notes is only assigned after the whole body has been read. A read
							// error leaves it as "" rather than a partial text.
							notes = stringBuffer.toString();

						}catch(Exception e){

						}
					}
				}
				info.notes  = notes;
				info.modifiedDate= result.getTimestamp("modificationDateTime");
				info.createdDate= result.getTimestamp("creationDateTime");
				info.deletedDate= result.getTimestamp("deletedDateTime");					
       		}	
			result.close();
  
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			try {
	        	if (stat != null) stat.close(); 
	        }catch (SQLException err){}
		}
		
        return info;
	}
	
	/**
	* loads an attachment record for the given attachment ID
	*/
	public ThoughtRecord loadAttachmentRecord(int attachmentId){

		ThoughtRecord info = new ThoughtRecord();
		Statement stat = null;
		try {
			stat = getConnection().createStatement();
	       	String sql = SqlQueries.getAttachmentRowSql(attachmentId);
			ResultSet result = stat.executeQuery(sql);			
			if (result.next()) {
				info.kind = result.getInt("id");
				info.title= result.getString("GUID");
				info.uuid= result.getString("name");
				info.modifiedDate = result.getTimestamp("modificationDateTime");
				info.createdDate= result.getTimestamp("creationDateTime");
				info.accessedDate= result.getTimestamp("deletedDateTime");					
				info.sortOrder = result.getInt("attachmentType");
				info.owner = result.getString("location");
				info.flags = result.getInt("dataLength");
				info.note = result.getString("format");
       		}	
			result.close();
			
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			try {
	        	if (stat != null) stat.close(); 
	        }catch (SQLException err){}
		}
        return info;
	}
		
	/**
	* Returns the thought IDs associated with the entry record, or null if there are none
	* @param entryID		Entry ID to match
	*/
	public ThoughtId[] getThoughtIdsForEntry(int entryID){
    	// id holds the last value read and starts at -1. It is the only signal for whether any row
    	// came back.
    	int id = -1;
    	String sql = SqlQueries.getThoughtIdsForEntrySql(entryID);
    	Statement stat = null;
    	Vector ids = new Vector();
    	try {
    		stat = getConnection().createStatement();
        		 
    		ResultSet result = stat.executeQuery(sql);
    		while (result.next()) {
    			id = result.getInt(1);
    			ids.add(ThoughtIdConverter.toThoughtId(id));
    		}
    		result.close();
    	
    	} catch (Exception e) {
    		System.err.println("SQL error, statement = " + sql);
    		e.printStackTrace();
    	} finally {
    		if (stat != null) {
    			try {
    				stat.close();
    			} catch (SQLException err) { };
    		}
    	}
    	// With no rows, the result is null rather than an empty array. If an error happens after
    	// some rows were read, those ids are still returned.
    	if (id == -1) {
    		return null;
    	}
    		
        // convert results to a ThoughtId array
    	return (ThoughtId[]) ids.toArray(new ThoughtId[0]);
	}	
	
	/**
	* Returns the entry IDs for entry records that an attachment is attached to
	* @param attachmentId 			Attachment ID to match
	*/
	public int[] getNoteIdsForAttachment(int attachmentId){
		Vector ids = new Vector();
		Statement stat = null;
		ResultSet result = null;
		try {
	        stat = getConnection().createStatement();
	        String sqlString = SqlQueries.getEntryIdsForAttachmentSql(attachmentId); 
	        result = stat.executeQuery(sqlString);
		    while (result.next ()) {
		    	int id  = result.getInt (1);
		        ids.add(new Integer(id));
		    }
		}catch (Exception e) {
		   	System.out.println(e.getMessage());
		   	e.printStackTrace();
		} finally{
			try {
				if (result != null) result.close(); 
			}catch (Exception err){
				System.out.println(err.getMessage());
			   	err.printStackTrace();
			}
			try {
				if (stat != null) stat.close(); 
			} catch (Exception err) { 
	 			System.out.println(err.getMessage());
	 			err.printStackTrace();
	 		}
		}
		// Unboxes the collected Integers, e.g. [5, 9] becomes int[]{5, 9}.
		int[] noteIds = new int[ids.size()];
		for (int i=0;i<noteIds.length;i++){
			noteIds[i] = ((Integer)ids.get(i)).intValue();
		}
		return noteIds;
	}		

	/**
	 * Waits 500 ms before recording the thought's activation in the view. If the sleep is
	 * interrupted, the activation is still recorded.
	 */
	private class DelayedCall extends Thread {
		private Thought thought;

		private DelayedCall(Thought thought){
			super();
			this.thought = thought;
		}

		public void run() {
			super.run();
			try {
				Thread.sleep(500);
			} catch (Exception err) {
				err.printStackTrace();
			}
			brainView.recordThoughtActivation(thought);
		}
	}
	
	/**
	* Updates a thought's cached label value based upon its label value.
	* If the label value is empty then it uses the label of its first parent
	* type's display property instead, if it has one.
	* It also handles cascading through to all of its children.
	*/
	public void updateThoughtLabel(ThoughtId id){
        String text = database.queryString(SqlQueries.getThoughtLabelSql(),id);
        // A missing label is treated like an empty one, so the parent-type fallback below applies
        // to both.
        if (text == null){
        	text = "";
        }
        if (StringUtils2.isEmpty(text)) { 
            Vector types = thoughtCache.getParentTypes(id, false);
            // Only the first parent type is consulted. With no parent types, the cached label
            // stays empty.
            if (types.size() > 0) {
                Thought type = (Thought) types.get(0);
                ThoughtProperty displayProperty = type.getProperty("pDP");
                PropertyAttribute atr = displayProperty.getAttribute("cL");
                if (atr != null) {
                    text = (String)atr.getValue();
                }
            }
        }

        database.updateValue(SqlQueries.setCachedLabelSql(), text, id);
        
        // update any children here...
        // only bother if this is a type 1
        if (thoughtCache.isTypeOne(id)){        	
        	Vector thoughts = this.thoughtCache.getTypesByProperty(id, "l", true);
	        // Skipped when there are no children, so no statement is built from an empty id list.
	        if (thoughts.size() > 0 ){
	        	Vector ids = new Vector(thoughts.size());
	        	for (int i=0;i<thoughts.size();i++){
	        		ids.add(((Thought)thoughts.get(i)).getId());
	        	}
	        	database.execute(SqlQueries.setCachedLabelForThoughtsSql(ids, text));
	        }
        }
	}
	
	/**
	* Updates a thought's cached color value based upon its color value.
	* If the color value is 0 then it uses the color of its first parent
	* type's display property instead, if it has one.
	* It also handles cascading through to all of its children.
	*/
	public void updateThoughtColor(ThoughtId id){
		int color = database.queryInt(SqlQueries.getThoughtColorSql(), id);
		// A color of 0 counts as unset and falls back to the first parent type's display property.
		if (color == 0){
            Vector types = thoughtCache.getParentTypes(id, false);
            if (types.size() > 0) {
                Thought type = (Thought) types.get(0);
                ThoughtProperty displayProperty = type.getProperty("pDP");
                PropertyAttribute atr = displayProperty.getAttribute("cC");
                if (atr != null) {
                    color = ((Integer)atr.getValue()).intValue();
                }
            }        
		}
		database.updateValue(SqlQueries.setThoughtCachedColorSql(),new Integer(color), id);
        
		// update any children here...
        // only bother if this is a type 1
        if (thoughtCache.isTypeOne(id)){        	
        	// Children are found through property "c" and receive the resolved color, not their
        	// own.
        	Vector thoughts = this.thoughtCache.getTypesByProperty(id, "c", true);
	        if (thoughts.size() > 0 ){
	        	Vector ids = new Vector(thoughts.size());
	        	for (int i=0;i<thoughts.size();i++){
	        		ids.add(((Thought)thoughts.get(i)).getId());
	        	}
	        	database.execute(SqlQueries.setCachedColorForThoughtsSql(ids, color));
	        }
        }
	}
	
	/**
	* Updates a link name
	* @param linkTypeID		Link type ID
	* @param linkID			Link ID
	*/
	public void updateLinkName(int linkTypeID, int linkID){
		if (linkTypeID <= 0){
			// Nothing is done unless linkID is positive.
			if (linkID > 0){
				String name = database.queryStringById(SqlQueries.getLinkNameSql(), linkID);
				database.updateValue(SqlQueries.setLinkCachedNameSql(), name, new Integer(linkID));
				// need to update any inheritors
				if (thoughtCache.isTypeIdValid(linkID)){
					refreshInheritorNames(linkID);
				}
			}
		}else{
			// only bother to update if it's a valid type that points to a valid link
			if (thoughtCache.isTypeIdValid(linkTypeID) && linkID > 0){
				String name = database.queryStringById(SqlQueries.getLinkNameSql(), linkTypeID);
				database.updateValue(SqlQueries.setLinkCachedNameSql(), name, new Integer(linkID));
			}
		}
	}

	/**
	 * Copies the type's current name to every inheriting link in one statement.
	 */
	private void refreshInheritorNames(int linkTypeID){
		String name = database.queryStringById(SqlQueries.getLinkNameSql(), linkTypeID);
    	String sql = SqlQueries.getLinkNameInheritorsSql(linkTypeID);
    	// Builds a comma-separated id list, e.g. rows 3, 8 and 12 give "3, 8, 12".
    	String inheritors = "";
		Statement stat = null;
		try {
			stat = getConnection().createStatement();  		 
			ResultSet result = stat.executeQuery(sql);
			while (result.next()) {
				int idn = result.getInt("id");
    			if (inheritors.length() > 0){
    				inheritors+=", ";
    			}
    			inheritors+= idn;
			}
			result.close();		
		} catch (Exception e) {
			e.printStackTrace();	
		} finally {
			try {
		    	if (stat != null) stat.close();
		   	}catch (SQLException err) {}
		}
		// An empty list means there are no inheritors, or the query failed before any row. No
		// update is issued then. Ids collected before a failure are still updated.
		if (inheritors.length() > 0){
			database.execute(SqlQueries.setLinkNamesSql(inheritors, name));
		}
	}
	
	/**
	* Updates a link color
	* @param linkTypeID		Link type ID
	* @param linkID			Link ID
	*/
	public void updateLinkColor(int linkTypeID, int linkID){
		if (linkTypeID <= 0){
			if (linkID > 0){
				int color = database.queryIntById(SqlQueries.getLinkColorSql(), linkID);
				database.updateInt(SqlQueries.setLinkCachedColorSql(), color, linkID);
				// need to update any inheritors
				if (thoughtCache.isTypeIdValid(linkID)){
					refreshInheritorColors(linkID);
				}
			}
		}else{
			// only bother to update if it's a valid type that points to a valid link
			if (thoughtCache.isTypeIdValid(linkTypeID) && linkID > 0){
				int color = database.queryIntById(SqlQueries.getLinkColorSql(), linkTypeID);
				database.updateInt(SqlQueries.setLinkCachedColorSql(), color, linkID);
			}
		}
	}
	
	/**
	 * Same as refreshInheritorNames, but it copies the type's color.
	 */
	private void refreshInheritorColors(int linkTypeID){
		int color = database.queryIntById(SqlQueries.getLinkColorSql(), linkTypeID);
    	String sql = SqlQueries.getLinkColorInheritorsSql(linkTypeID);
    	String inheritors = "";
		Statement stat = null;
		try {
			stat = getConnection().createStatement();  		 
			ResultSet result = stat.executeQuery(sql);
			while (result.next()) {
				int idn = result.getInt("id");
    			if (inheritors.length() > 0){
    				inheritors+=", ";
    			}
    			inheritors+= idn;
			}
			result.close();		
		} catch (Exception e) {
			e.printStackTrace();	
		} finally {
			try {
		    	if (stat != null) stat.close();
		   	}catch (SQLException err) {}
		}
		if (inheritors.length() > 0){
			database.execute(SqlQueries.setLinkColorsSql(inheritors, color));
		}
	}
	
	/**
	* Updates a link thickness
	* @param linkTypeID		Link type ID
	* @param linkID			Link ID
	*/
	public void updateLinkThickness(int linkTypeID, int linkID){
		if (linkTypeID <= 0){
			if (linkID > 0){
				int thickness  = database.queryIntById(SqlQueries.getLinkThicknessSql(), linkID);
				database.updateInt(SqlQueries.setLinkCachedThicknessSql(), thickness, linkID);
				// need to update any inheritors
				if (thoughtCache.isTypeIdValid(linkID)){
					refreshInheritorThickness(linkID);
				}
			}
		}else{
			// only bother to update if it's a valid type that points to a valid link
			if (thoughtCache.isTypeIdValid(linkTypeID) && linkID > 0){
				int thickness  = database.queryIntById(SqlQueries.getLinkThicknessSql(), linkTypeID);
				database.updateInt(SqlQueries.setLinkCachedThicknessSql(), thickness, linkID);
			}
		}
	}	
	
	/**
	 * Same as refreshInheritorNames, but it copies the type's thickness.
	 */
	private void refreshInheritorThickness(int linkTypeID){
		int thickness = database.queryIntById(SqlQueries.getLinkThicknessSql(), linkTypeID);
    	String sql = SqlQueries.getLinkThicknessInheritorsSql(linkTypeID);
    	String inheritors = "";
		Statement stat = null;
		try {
			stat = getConnection().createStatement();  		 
			ResultSet result = stat.executeQuery(sql);
			while (result.next()) {
				int idn = result.getInt("id");
    			if (inheritors.length() > 0){
    				inheritors+=", ";
    			}
    			inheritors+= idn;
			}
			result.close();		
		} catch (Exception e) {
			e.printStackTrace();	
		} finally {
			try {
		    	if (stat != null) stat.close();
		   	}catch (SQLException err) {}
		}
		if (inheritors.length() > 0){
			database.execute(SqlQueries.setLinkThicknessesSql(inheritors, thickness));
		}
	}
	
	/**
 	* Does this thought have a property?
 	* @param thoughtID
 	* @return true if the property query returns a value
 	*/
	public boolean hasProperty(ThoughtId thoughtID){
 		// Any non-null result counts as having a property, whatever its value.
 		if(database.queryObject(SqlQueries.getThoughtPropertySql(), thoughtID) != null){
 			return true;
 		}
 		return false;
	}
	
	/** 
	* Add a pin
	* @param thoughtID
	* @param pinManager
	* @param brainSettings
	*/
	public void addPin(ThoughtId thoughtID, PinPanel pinManager, BrainSettings brainSettings){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			Integer boxedBrainId = new Integer(this.brainID);
			UndoableCommand command = new CreatePinCommand(boxedBrainId, thoughtID, pinManager, brainSettings, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}
	
	/**
	* Removes a pin
	*/
	public void removePin(ThoughtId thoughtID, PinPanel pinManager, BrainSettings brainSettings){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			Integer boxedBrainId = new Integer(this.brainID);
			UndoableCommand command = new LinkTypeQuery(boxedBrainId, thoughtID, pinManager, brainSettings, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}
	
	/**
	* Call the set home thought command
	* @param thoughtID
	*/
	public void setHomeThought(ThoughtId thoughtID){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			Integer boxedBrainId = new Integer(this.brainID);
			UndoableCommand command = new SetHomeThoughtCommand(boxedBrainId, thoughtID, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}


	/**
	 * Goes through an undoable command; exceptions are printed, not propagated.
	 */
	public void forgetThought(ThoughtId thoughtID){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			Integer boxedBrainId = new Integer(this.brainID);
			UndoableCommand command = new ForgetThoughtCommand(boxedBrainId, thoughtID, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}

	/**
	 * Unlike forgetThought, this command is built without the brain id.
	 */
	public void rememberThought(ThoughtId thoughtID){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = new RememberThoughtCommand(thoughtID, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}

	
	
	/**
	 * A null thought is ignored. Tag ids take the updateTag path with the converted tag id instead
	 * of a SetThoughtNameCommand.
	 */
	public void renameThought(Thought thought) throws Exception{
		if (thought != null){
			if (ThoughtIdConverter.isTag(thought.getId())){
				updateTag(ThoughtIdConverter.toTagId(thought.getId()), thought.getName());
			}else{
				try{
					CommandManager commandManager = CommandManager.getInstance(brainGUID);
					UndoableCommand command = new SetThoughtNameCommand(thought, brainView);
					commandManager.execute(command);
				}catch(Exception oe){
		 			System.out.println(oe.getMessage());
		 			oe.printStackTrace();
				}
			}
		}
	}
	
	
	public void setThoughtLabel(ThoughtId thoughtID, String thoughtLabel){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = new SetThoughtLabelCommand(thoughtID, thoughtLabel,brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}
	
	public void setThoughtKeywords(ThoughtId thoughtID, String thoughtKeywords){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = new SetThoughtKeywordsCommand(thoughtID, thoughtKeywords, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}
	}
	
	
	
	/**
	 * Only 1 and 0 are acted on. Any other value is silently ignored, and no command is executed.
	 */
	public void setAccessControl(ThoughtId thoughtID, int accessControlType){
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = null;
			if (accessControlType == 1){
				command = new EnableAccessControlCommand(thoughtID, brainView);
			}else if (accessControlType==0){
				command = new DisableAccessControlCommand(thoughtID, brainView);
			}
			if (command != null){
				commandManager.execute(command);
			}
		}catch(Exception ex){
 			System.out.println(ex.getMessage());
 			ex.printStackTrace();
		}
	}
	
	public void switchNameAndLabel(Thought thought) {
		try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = new SwitchThoughtNameAndLabelCommand(thought, brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}      
    }
	
    /**
     * The color is boxed before it is handed to the command. Errors are printed and swallowed.
     */
    public void setThoughtColor(ThoughtId thoughtID, int thoughtColor){
    	try{
			CommandManager commandManager = CommandManager.getInstance(brainGUID);
			UndoableCommand command = new SetThoughtColorCommand(thoughtID, new Integer(thoughtColor), brainView);
			commandManager.execute(command);
		}catch(Exception oe){
 			System.out.println(oe.getMessage());
 			oe.printStackTrace();
		}  
    }


	

}
