/*
 * Finds the file-index id for key (the path) and item, then hands the truncated title and that id
 * to a HashedItemTask. When the sub-task succeeds, it records a line and calls scheduleUpdate for
 * the item with false. revert reverts that sub-task. After that, done sends execute to redo, which
 * re-runs the same sub-task with the same effects.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

/**
 * <h2>ResourceLinkTask</h2>
 */
public final class ResourceLinkTask extends SyncTask3 {
	private String title;
	private String key;
	private boolean done;
	private Node2 item;
	private Integer matchCount;
	private static final String taskName = StringDecryptor.decryptXorString( "");
	private HashedItemTask subTask;
	
	
	
	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		boolean success = false;

		// Without a successful earlier execute, subTask is null and revert returns false.
		if ( subTask != null && subTask.revert()) {
			record( new StringBuilder(StringDecryptor.decryptXorString( ""))
					.append(getName()).append( StringDecryptor.decryptXorString( ""))
					.append( title ).append( StringDecryptor.decryptXorString( ""))
					.append( key ).append( StringDecryptor.decryptXorString( ""))
					.append( item ).append( StringDecryptor.decryptXorString( "")).toString());
			
			TaskQueue.getRegistry().scheduleUpdate( item, false );
			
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
		
		// A null item or a null or empty title or key makes execute return false with no lookup.
		if ( item != null && title != null && title.length() > 0
				&& key != null && key.length() > 0 ) {

			matchCount = new Integer( repository.getFileIndex().findIdByName( key, item ));
			// Only a positive id is used; zero or less returns false and no sub-task is created.
			if ( matchCount.intValue() > 0 ) {
				subTask = new HashedItemTask(
						item, matchCount, title, db );
				// A failed sub-task is dropped, so later revert and redo calls return false.
				if ( !( subTask.execute())) {
					subTask = null;
				}
				if ( subTask != null ) {
					record( new StringBuilder(StringDecryptor.decryptXorString( ""))
							.append(getName()).append( StringDecryptor.decryptXorString( ""))
							.append( title ).append( StringDecryptor.decryptXorString( ""))
							.append( key ).append( StringDecryptor.decryptXorString( ""))
							.append( item ).append( StringDecryptor.decryptXorString( "")).toString());
					
					TaskQueue.getRegistry().scheduleUpdate( item, false );
					
					success = true;
				}
			}
		}
		
		return success;
	}
	
	
	/**
	 * @return	<code>boolean</code>
	 * @throws Exception	Execution failure
	 */
	private boolean redo() throws Exception {
		boolean success = false;

		// The sub-task's own done flag, set by its revert, makes this call take its redo path.
		if ( subTask != null && subTask.execute()) {
			record( new StringBuilder(StringDecryptor.decryptXorString( ""))
					.append(getName()).append( StringDecryptor.decryptXorString( ""))
					.append( title ).append( StringDecryptor.decryptXorString( ""))
					.append( key ).append( StringDecryptor.decryptXorString( ""))
					.append( item ).append( StringDecryptor.decryptXorString( "")).toString());
			
			TaskQueue.getRegistry().scheduleUpdate( item, false );
			
			success = true;
		}

		return success;
	}


	public ResourceLinkTask( Node2 item, String title, String path, DbSession dbSession ) {
		super( StringDecryptor.decryptXorString( "" ), dbSession );
		this.item = item;
		
		matchCount = null;
		
		// The title is limited to 256 before it reaches the sub-task, which limits it again to the
		// same bound.
		this.title = TextLimits.truncate( title, 256 );
		
		key = path;
		
		subTask = null;
		
		done = false;
	}

}
