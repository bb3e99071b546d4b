/*
 * A VersionedSyncTask for a remote node with a localized task name and the Integer argument fixed
 * at 0; execute and revert come from that superclass.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

/**
 * <h2>ItemDownloadTask</h2>
 */
public final class ItemDownloadTask extends VersionedSyncTask {
	private static final String taskName = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString( ""));
	
	
	
	/**
	 * 	Create a new ItemDownload, which is an extension of a VersionedSyncTask
	 *
	 */
	public ItemDownloadTask( Node2 remote, DbSession dbSession ) {
		super( taskName, remote, new Integer( 0 ), dbSession );
	}

}
