package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

/**
 * Links a source node to a target node with the given link type and
 * direction; revert() takes the link away again.
 */
public class SyncTask2 extends SyncTask3 {

	private static final String taskName = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString( ""));

	private Integer owner;
	private Node2 source;
	private Node2 target;
	private Integer linkType;
	private Integer direction;
	private boolean notify;
	private boolean selectOnExecute = true;
	private boolean refreshEnabled = true;
	private boolean linked;

	public SyncTask2( Integer owner, Node2 source, Node2 target, Integer linkType, Integer direction,
			DbSession session, boolean notify ) {
		super( taskName, session );
		this.owner = owner;
		this.source = source;
		this.target = target;
		this.linkType = linkType;
		this.direction = direction;
		this.notify = notify;
	}

	public void setSelectOnExecute( boolean selectOnExecute ) {
		this.selectOnExecute = selectOnExecute;
	}

	public void setRefreshEnabled( boolean refreshEnabled ) {
		this.refreshEnabled = refreshEnabled;
	}

	public boolean isSelectOnExecute() {
		return selectOnExecute;
	}

	public boolean isRefreshEnabled() {
		return refreshEnabled;
	}

	@Override
	public boolean execute() throws Exception {
		if ( linked || owner == null || source == null || target == null || source.equals( target )) {
			return false;
		}
		if ( db.executeUpdate( TextFormatter.restoreLinkSql(), owner, source, target, linkType, direction ) > 0 ) {
			linked = true;
			report( true );
		}
		return linked;
	}

	@Override
	public boolean revert() throws Exception {
		if ( !linked ) {
			return false;
		}
		if ( db.executeUpdate( TextFormatter.unlinkNodeSql(), owner, source, target ) > 0 ) {
			linked = false;
			report( false );
			return true;
		}
		return false;
	}

	private void report( boolean added ) {
		if ( notify ) {
			record( new StringBuilder( StringDecryptor.decryptXorString( ""))
					.append( getName())
					.append( StringDecryptor.decryptXorString( ""))
					.append( source )
					.append( StringDecryptor.decryptXorString( ""))
					.append( target )
					.append( StringDecryptor.decryptXorString( ""))
					.append( added ).toString());
		}
	}
}
