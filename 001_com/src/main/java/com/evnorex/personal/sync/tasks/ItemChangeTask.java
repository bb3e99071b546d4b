/*
 * Removes an item from a brain snapshot held as XML and can put it back. execute saves the brain's
 * snapshot and timestamp, parses the snapshot, drops the item and writes the shortened XML with
 * snapshotText. It also removes the item from an optional ItemRowLayout and keeps its position in
 * remoteId. revert reinserts the item at remoteId and writes the original snapshot and timestamp
 * with infoText2. After that, execute goes to notifyChanged, which removes the row again and
 * writes the reduced snapshot with sinceDate.
 */
package com.evnorex.personal.sync.tasks;

import java.util.Date;

import com.evnorex.common.cache.XmlItemStore;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.autocomplete.ItemRowLayout;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

/**
 * <h2>ItemChangeTask</h2>
 */
public final class ItemChangeTask extends SyncTask3 {
	/**
	 * Position of the item in the parsed snapshot; -1 before execute or when the item is not
	 * found.
	 */
	private int index;
	private boolean finished;
	private int remoteId;
	private Node2 item;
	private String currentSnapshot;
	private String snapshot;
	private Date sinceDate;
	private Date timestamp;
	private Integer threshold;
	private ItemRowLayout database;
	private static final String taskName = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString( "" ));
	
	/**
	 * @return Returns the index.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Defaults to useDatabase true, so the item's row in the pending layout is also updated.
	 */
	public ItemChangeTask( Integer folderId, Node2 status, DbSession dbSession ) { 
		this( folderId, status, true, dbSession );
	}
	
	
	
	private boolean notifyChanged() {
		boolean success = false;

		if ( database != null ) {
			// Redo path: it drops the row again and writes the reduced snapshot with the time
			// captured after the first write.
			database.removeItem( item );
		}
		
		if ( db.executeUpdate( TextFormatter.infoText2(), currentSnapshot, sinceDate, threshold ) > 0 ) {
			record( new StringBuilder(StringDecryptor.decryptXorString( ""))
					.append( getName()).append( StringDecryptor.decryptXorString( ""))
					.append( item ).append( StringDecryptor.decryptXorString( ""))
					.append( index )
					.append( StringDecryptor.decryptXorString( "")).append( sinceDate )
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

		if ( database != null ) {
			// The row returns at the position saved by execute; remoteId stays -1 when there was
			// no layout.
			database.insertItem( remoteId, item );
		}
		
		if ( db.executeUpdate( TextFormatter.infoText2(), snapshot, timestamp, threshold ) > 0 ) {
			record( new StringBuilder(StringDecryptor.decryptXorString( ""))
					.append(getName()).append( StringDecryptor.decryptXorString( ""))
					.append( item ).append( StringDecryptor.decryptXorString( "")).append( index )
					.append( StringDecryptor.decryptXorString( "")).append( timestamp )
					.append( StringDecryptor.decryptXorString( "")).toString());
			success = true;
		}
		
		if ( success ) {
			finished = true;
		}
		
		return success;
	}

	
	public ItemChangeTask( Integer folderId, Node2 status, boolean useDatabase, DbSession dbSession ) {
		super( taskName, dbSession );
		
		threshold = folderId;
		item = status;
		index = -1;
		currentSnapshot = null;
		sinceDate = null;
		snapshot = null;
		timestamp = null;
		
		if ( useDatabase ) {
			// The layout is taken from the registry's pending queue when the task is built; with
			// useDatabase false all row steps are skipped.
			database = TaskQueue.getRegistry().peekPending();
		
		} else {
			database = null;
		}
		remoteId = -1;
		
		finished = false;
	}

	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#execute()
	 */
	@Override
	public boolean execute() throws Exception {
		if ( finished ) {
			return notifyChanged();
		}
		
		boolean success = false;

		// A null threshold or item makes execute return false and change nothing.
		if ( threshold != null && item != null ) {
			snapshot = brain.getSnapshot();
			timestamp = brain.getTimestamp();
			
			currentSnapshot = snapshot;

			//	Locate the item.
			XmlItemStore store = XmlItemStore.parse( currentSnapshot, brain );

			index = store.indexOf( item.toString() );
			// When the snapshot lacks the item, nothing is written and false is returned, but the
			// layout removal below still runs.
			if ( index != -1 ) {
				//	Store the snapshot without the item.
				store.removeItem( item.toString() );
				currentSnapshot = store.toXmlString();
				
				if ( db.executeUpdate( TextFormatter.snapshotText(), currentSnapshot, threshold ) > 0 ) {
					record( new StringBuilder(StringDecryptor.decryptXorString( ""))
							.append(getName()).append( StringDecryptor.decryptXorString( ""))
							.append( item ).append( StringDecryptor.decryptXorString( ""))
							.append( index ).append( StringDecryptor.decryptXorString( "")).toString());
					// sinceDate is taken after the write, so a redo writes this later time and not
					// the saved original.
					sinceDate = brain.getTimestamp();

					success = true;
				}
			}
			
			if ( database != null ) {
				// The position is read before removal so that revert can reinsert the row there.
				remoteId = database.indexOf( item );
				database.removeItem( item );
			}
		}
		
		return success;
	}

}
