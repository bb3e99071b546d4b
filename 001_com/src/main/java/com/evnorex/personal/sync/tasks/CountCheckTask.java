/*
 * Applies one update keyed by the session status and a count, after saving two values it can later
 * write back. execute reads countA and countB with the bodyText and hashText2 queries, then runs
 * the resetText update. revert runs promptText with count, countA, countB and ownerId. After a
 * successful revert, done makes the next execute call checkLimit, which reruns only the resetText
 * update and does not read the saved values again. Each step that changes rows writes a record
 * line.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;

import unnamed.StringDecryptor;

/**
 * <h2>CountCheckTask</h2>
 */
final class CountCheckTask extends SyncTask3 {
	/**
	 * countA and countB hold values read before the first update; they stay null until execute
	 * runs with a positive count.
	 */
	private Integer countA;
	private Integer countB;
	private Integer count;
	private Integer ownerId;
	private boolean done;
	private static final String taskName = StringDecryptor.decryptXorString( "");
	

	/**
	 * @return	<code>boolean</code>
	 */
	private boolean checkLimit() {
		boolean success = false;

		// Succeeds only when the update changes at least one row; zero rows leaves success false
		// and records nothing.
		if ( db.executeUpdate( TextFormatter.resetText(), ownerId, count ) > 0 ) {
			record( new StringBuilder(StringDecryptor.decryptXorString( ""))
					.append(getName())
					.append( StringDecryptor.decryptXorString( ""))
					.append( count )
					.append( StringDecryptor.decryptXorString( ""))
					.append( countB)
					.append( StringDecryptor.decryptXorString( ""))
					.append( countA)
					.append( StringDecryptor.decryptXorString( "")).toString());
			success = true;
		}
		
		return success;
	}

	
	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		boolean success = false;

		// Writes the saved countA and countB back; if execute never reached its queries they are
		// still the null values set in the constructor.
		if ( db.executeUpdate( TextFormatter.promptText(), count, countA, countB, ownerId ) > 0 ) {
			record( new StringBuilder(StringDecryptor.decryptXorString( ""))
					.append(getName())
					.append( StringDecryptor.decryptXorString( ""))
					.append( count ).append( StringDecryptor.decryptXorString( ""))
					.append( countB).append(
					StringDecryptor.decryptXorString( "")).append( countA)
					.append( StringDecryptor.decryptXorString( "")).toString());
			success = true;
		}
		
		if ( success ) {
			done = true;
		}
		
		return success;
	}

	
	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#execute()
	 */
	@Override
	public boolean execute() throws Exception {
		// done is set only by revert, so this branch is a redo after an undo.
		if ( done ) {
			return checkLimit();
		}
		
		boolean success = false;

		// A null, zero or negative count makes execute return false without touching the database.
		if ( count != null && count.intValue() > 0 ) {
			//	Keep the previous values so that they can be restored.
			ownerId = new Integer( db.getStatus());
			countA = new Integer( db.queryInt(
					TextFormatter.bodyText(),
					ownerId, count));
			countB = new Integer( db.queryInt(
					TextFormatter.hashText2(),
					ownerId, count));
			
			if ( db.executeUpdate( TextFormatter.resetText(), ownerId, count ) > 0 ) {
				record( new StringBuilder(StringDecryptor.decryptXorString( ""))
						.append(getName())
						.append( StringDecryptor.decryptXorString( ""))
						.append( count )
						.append( StringDecryptor.decryptXorString( ""))
						.append( countB)
						.append( StringDecryptor.decryptXorString( ""))
						.append( countA)
						.append( StringDecryptor.decryptXorString( "")).toString());
				success = true;
			}
		}
		
		return success;
	}


	public CountCheckTask( Integer status, DbSession dbSession ) { 
		super( StringDecryptor.decryptXorString( "" ), dbSession );

		// This value is replaced when execute reaches its queries.
		ownerId = dbSession.getStatus();

		count = status;	
		
		countA = null;
		countB = null;
		
		done = false;
	}

}
