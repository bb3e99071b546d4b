/*
 * Stores expectedValue (the path, cut to 256) under limit for the current brainId when the stored
 * value differs, and pairs that write with a TimestampTask on item. execute reads currentValue,
 * writes the new value, then runs the sub-task; if the sub-task fails it writes currentValue back
 * so no half change remains. revert undoes the sub-task and restores currentValue. done then
 * routes the next execute to redo, which rewrites expectedValue and re-runs the saved sub-task.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

/**
 * <h2>HashedItemTask</h2>
 */
public final class HashedItemTask extends SyncTask3 {
	private Integer limit;
	private Node2 item;
	private boolean done;
	private String expectedValue;
	private String currentValue;
	private TimestampTask subTask;
	private static final String taskName = StringDecryptor.decryptXorString( "");
	
	
	
	public HashedItemTask( Node2 item, Integer limit, String path, DbSession dbSession ) {
		super( StringDecryptor.decryptXorString( "" ), dbSession );
		this.item = item;
		this.limit = limit;
		
		// The value is limited before any comparison, so the equals check below compares the
		// shortened form.
		this.expectedValue = TextLimits.truncate( path, 256 );
		
		this.currentValue = null;
		
		subTask = null;
		
		done = false;
	}
	
	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#execute()
	 */
	@Override
	public boolean execute() throws Exception {
		if ( done ) {
			return redo();
		}

		boolean success = false;

		// A null item, a null or non-positive limit, or a null or empty path makes execute return
		// false without touching the database.
		if ( item != null && limit != null && limit.intValue() > 0
				&& expectedValue != null && expectedValue.length() > 0 ) {
			
			currentValue = db.queryString( 
					TextFormatter.helpText(),
					Integer.valueOf( brainId ), limit );


			// An equal stored value means there is nothing to do, and execute returns false even
			// though the data already matches.
			if ( 
					currentValue == null || !( expectedValue.equals( currentValue ))) {
				// The sub-task runs only when this write changes at least one row.
				if ( db.executeUpdate( TextFormatter.keyText(), expectedValue, Integer.valueOf( brainId ), limit ) > 0 ) {
					
					subTask = new TimestampTask( item, db );
					// A failed sub-task is dropped, so later redo and revert calls see null and
					// return false.
					if ( !( subTask.execute())) {
						subTask = null;
					}

					if ( subTask != null ) {
						record( new StringBuilder(StringDecryptor.decryptXorString( ""))
								.append(getName()).append( StringDecryptor.decryptXorString( ""))
								.append( expectedValue ).append( StringDecryptor.decryptXorString( ""))
								.append( limit ).append( StringDecryptor.decryptXorString( ""))
								.toString());


						db.getChangeTracker().mark( item, limit.intValue(), 2, 3 );
						
						success = true;
					}
					

					//	Restore the previous value if the sub task failed.
					if ( !( success )) {
						// currentValue may be null here when no value was stored before.
						db.executeUpdate( TextFormatter.keyText(), currentValue, Integer.valueOf( brainId ), limit );				
					}
				}
			}
		}
		
		return success;
	}
	
	

	/**
	 * @return	<code>boolean</code>	Return true if succeeds, false otherwise.
	 * @throws Exception	on failure
	 */
	private boolean redo() throws Exception {
		boolean success = false;

		// The update runs first; if it changes no rows, short-circuiting skips the sub-task.
		if ( db.executeUpdate( TextFormatter.keyText(), expectedValue, Integer.valueOf( brainId ), limit ) > 0
				&& subTask != null && subTask.execute()) {
			record( new StringBuilder(StringDecryptor.decryptXorString( ""))
					.append(getName()).append( StringDecryptor.decryptXorString( ""))
					.append( expectedValue ).append( StringDecryptor.decryptXorString( ""))
					.append( limit ).append( StringDecryptor.decryptXorString( "")).toString());
			
			db.getChangeTracker().mark( item, limit.intValue(), 2, 3 );
			
			success = true;
		}

		return success;
	}

	
	/*
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		boolean success = false;
		
		//	Restore the previous value.
		if ( subTask != null && subTask.revert()
				&& db.executeUpdate( TextFormatter.keyText(), currentValue, Integer.valueOf( brainId ), limit ) > 0 ) {
			record( new StringBuilder(StringDecryptor.decryptXorString( ""))
					.append(getName()).append( StringDecryptor.decryptXorString( ""))
					.append( currentValue ).append( StringDecryptor.decryptXorString( ""))
					.append( limit ).append( StringDecryptor.decryptXorString( "")).toString());
			
			db.getChangeTracker().mark( item, limit.intValue(), 2, 3 );
			
			success = true;
		}
		
		if ( success ) {
			done = true;
		}
		
		return success;
	}
}
