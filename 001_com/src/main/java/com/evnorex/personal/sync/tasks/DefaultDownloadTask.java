/*
 * Wraps VersionedSyncTask for one node with the Integer argument fixed at 0; execute and revert
 * come from that superclass.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

/**
 * <h2>DefaultDownloadTask</h2>
 */
final class DefaultDownloadTask extends VersionedSyncTask {
	private static final String taskName = StringDecryptor.decryptXorString( "");
	

	public DefaultDownloadTask( Node2 status, DbSession dbSession ) {
		super( StringDecryptor.decryptXorString( "" ), status, new Integer( 0 ), dbSession );
	}

}
