/*
 * Saves a node's entry into a folder and keeps the change tracker in step. execute registers the
 * node with the task registry, refreshes the key, runs two updates, records a line, refreshes the
 * signature and calls reportState. The reportProgress, reportState and reportFailure overrides
 * each call the superclass hook and then updateState. updateState marks the node for folderId and
 * removes it from pendingIds.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

/**
 * <h2>FolderSaveTask</h2>
 */
public final class FolderSaveTask extends NodeSyncTask {
	private Integer id;
	private Integer folderId;
	private static final String taskName = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString( ""));
	
	
	
	/**
	 * @see com.evnorex.personal.sync.tasks.NodeSyncTask#execute()
	 */
	@Override
	public boolean execute() throws Exception {
		
		Node2 sourceId = node;
		// When the brain reports the node overridden, a false reference built from its int value
		// is registered instead; the updates below still use node itself.
		if ( brain.isOverridden( sourceId )) {
			sourceId = ValueUtil.createFalseRef( 
				ValueUtil.intOrDefault( sourceId ));
		}
		
		TaskQueue.getRegistry().addNode( sourceId );
		
		refreshKey();

		// The first value is 1 when the node is a true value, else 0. Neither update result is
		// checked, so execute returns true unless an exception is thrown.
		db.executeUpdate( TextFormatter.entryText(),
				Integer.valueOf( ValueUtil.isTrueValue( node ) ? 1 : 0 ),
				node, folderId, id );

		
		db.executeUpdate( TextFormatter.getListTag(),
				Integer.valueOf( brainId ), folderId );

		record( new StringBuilder(StringDecryptor.decryptXorString( ""))
				.append(getName()).append( StringDecryptor.decryptXorString( ""))
				.append( folderId ).append( StringDecryptor.decryptXorString( ""))
				.append( node ).append( StringDecryptor.decryptXorString( ""))
				.toString());

		
		refreshSignature();

		reportState();

		return true;
	}

	
	/**
	 * @param newStatus1	The folder Id of the Evnorex Folder to store the entry.
	 * @param status2	The node of the entry
	 * @param status3	The folder of the entry
	 */
	public FolderSaveTask(
			Integer newStatus1,
			Node2 status2,
			Integer status3, DbSession dbSession ) {
		super( taskName, status2, dbSession );
		
		id = newStatus1;
		// folderId must be non-null, because updateState calls intValue on it.
		folderId = status3;
	}

	/**
	 * @see com.evnorex.personal.sync.tasks.NodeSyncTask#reportProgress()
	 */
	@Override
	protected void reportProgress() {
		super.reportProgress();

		updateState( true );
	}
	/**
	 * 
	 * 	Update the state value
	 *
	 * @param inProgress	<code>boolean</code>
	 */
	private void updateState( boolean inProgress ) {
		// Progress marks with 1 and both finishing cases mark with 3; the last argument is 2
		// either way.
		if ( inProgress ) {
			db.getChangeTracker().mark(
					node,
					folderId.intValue(),
					1, 2 );
		
		} else {
			db.getChangeTracker().mark(
					node,
					folderId.intValue(),
					3, 2 );		
		}
		
		// Removal happens on every path, including progress, so the node stops being pending as
		// soon as any report arrives.
		pendingIds.remove( node );
	}


	/*
	 * @see com.evnorex.personal.sync.tasks.NodeSyncTask#reportState()
	 */
	@Override
	protected void reportState() {
		super.reportState();
		
		updateState( false );
	}
	/**
	 * @see com.evnorex.personal.sync.tasks.NodeSyncTask#reportFailure()
	 */
	@Override
	protected void reportFailure() {
		super.reportFailure();
		
		updateState( false );
	}

}
