/*
 * Sets a date on an item for the session status and marks the item and its reminders in the change
 * tracker, with an undo. execute reads two dates with the lineText2 and getFooter queries. Only if
 * the first is present does it write the current time with dateText, mark the item with 5 and 1
 * and each reminder with 5 and 7, and reopen the registry. revert writes both saved dates back
 * with titleText4 and marks with 4 instead of 5. Once reverted, done sends execute to redo, which
 * writes the same saved time and marks the same reminder list again.
 */
package com.evnorex.personal.sync.tasks;

import java.util.Date;
import java.util.List;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.reminder.EventStore;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

/**
 * <h2>ItemListTask</h2>
 */
public final class ItemListTask extends SyncTask3 {
	private List items;
	private Date startDate;
	private Date endDate;
	private boolean done;
	private Date now;
	private Node2 item;
	private static final String taskName = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString( ""));
	
	
	
	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		boolean success = false;

		// Both dates saved by execute are written back in one update, keyed by the current session
		// status and item.
		if ( db.executeUpdate( TextFormatter.titleText4(), startDate, endDate, Integer.valueOf( db.getStatus()), item ) > 0 ) {
			record( new StringBuilder(StringDecryptor.decryptXorString( ""))
					.append(getName()).append( StringDecryptor.decryptXorString( ""))
					.append( item ).append( StringDecryptor.decryptXorString( "")).append( startDate )
					.append( StringDecryptor.decryptXorString( "")).toString());
			
			db.getChangeTracker().mark( item, 0, 4, 1 );
			
			
			// The reminder list captured by execute is reused, so reminders added since then are
			// not marked.
			for ( int i=0; i<items.size(); i++ ) {
				Node2 reminder = (Node2 )items.get( i );
				db.getChangeTracker().mark( reminder, 0, 4, 7 );
			}
			// reopen runs every time, while refresh runs only when the item has at least one
			// reminder.
			TaskQueue.getRegistry().reopen();
			if ( items.size() > 0 ) {
				TaskQueue.getRegistry().refresh();
			}
			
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
		if ( done ) {
			return redo();
		}
		
		boolean success = false;

		if ( item != null ) {
			startDate = db.queryDate(
					TextFormatter.lineText2(),
					Integer.valueOf( db.getStatus()), item );
			endDate = db.queryDate(
					TextFormatter.getFooter(),
					Integer.valueOf( db.getStatus()), item );
			
			// The time is kept in a field so a redo writes exactly the same value.
			now = new Date();
			// A null start date means no write: false is returned and items stays unset.
			if ( startDate != null ) {
				if ( db.executeUpdate( TextFormatter.dateText(), now, Integer.valueOf( db.getStatus()), item ) > 0 ) {
					record( new StringBuilder(StringDecryptor.decryptXorString( ""))
							.append(getName()).append( StringDecryptor.decryptXorString( ""))
							.append( item ).append( StringDecryptor.decryptXorString( "")).append( startDate )
							.append( StringDecryptor.decryptXorString( "")).toString());
				
					db.getChangeTracker().mark( item, 0, 5, 1 );
					
					//	Mark the reminders of the item as well.
					items = EventStore.forSession( db ).getReminders( item );
					for ( int i=0; i<items.size(); i++ ) {
						Node2 reminder = (Node2 )items.get( i );
						db.getChangeTracker().mark( reminder, 0, 5, 7 );
					}
					TaskQueue.getRegistry().reopen();
					if ( items.size() > 0 ) {
						TaskQueue.getRegistry().refresh();
					}
					
					success = true;
				}
			}
		}
		
		return success;
	}
	
	
	/**
	 * @return	<code>boolean</code>	Return true if ran correctly.
	 */
	private boolean redo() {
		boolean success = false;

		// Unlike execute, no dates are read again and no reminder lookup is made; only the stored
		// values are used.
		if ( db.executeUpdate( TextFormatter.dateText(), now, Integer.valueOf( db.getStatus()), item ) > 0 ) {
			record( new StringBuilder(StringDecryptor.decryptXorString( ""))
					.append(getName()).append( StringDecryptor.decryptXorString( ""))
					.append( item ).append( StringDecryptor.decryptXorString( "")).append( startDate )
					.append( StringDecryptor.decryptXorString( "")).toString());
			
			db.getChangeTracker().mark( item, 0, 5, 1 );
			
			for ( int i=0; i<items.size(); i++ ) {
				Node2 reminder = (Node2 )items.get( i );
				db.getChangeTracker().mark( reminder, 0, 5, 7 );
			}
			TaskQueue.getRegistry().reopen();
			if ( items.size() > 0 ) {
				TaskQueue.getRegistry().refresh();
			}
			
			success = true;
		}
		
		return success;
	}


	public ItemListTask( Node2 status, DbSession dbSession ) {
		super( taskName, dbSession );
		
		item = status;
		startDate = null;
		now = null;
		endDate = null;
		
		done = false;
	}

}
