package com.evnorex.personal.sync.tasks;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

/**
 * Sets the folder path of an item; revert() puts the previous path back.
 * The refresh and select flags tell the caller what to do with the views.
 */
public class IndexTask extends SyncTask3 {

	private static final String taskName = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString( ""));

	private Node2 item;
	private String path;
	private String previous;
	private boolean refresh;
	private boolean select;
	private boolean done;

	public IndexTask( Node2 item, String path, boolean refresh, boolean select, DbSession session ) {
		super( taskName, session );
		this.item = item;
		this.path = path;
		this.refresh = refresh;
		this.select = select;
		previous = null;
		done = false;
	}

	@Override
	public boolean execute() throws Exception {
		if ( item == null ) {
			return false;
		}
		if ( !done ) {
			previous = db.queryString( MessageBuilder.selectFolderPathSql(),
					Integer.valueOf( ownerId ), item );
		}
		if ( store( path )) {
			done = true;
		}
		return done;
	}

	@Override
	public boolean revert() throws Exception {
		if ( !done ) {
			return false;
		}
		if ( store( previous )) {
			done = false;
			return true;
		}
		return false;
	}

	/** The stored status of the item, -1 while it has none. */
	public int getStatus() {
		if ( item == null ) {
			return -1;
		}
		return db.queryInt( TextFormatter.statusText(), Integer.valueOf( ownerId ),
				item, Integer.valueOf( ValueUtil.toBitFlag( item )));
	}

	public boolean isRefresh() {
		return refresh;
	}

	public boolean isSelect() {
		return select;
	}

	private boolean store( String value ) {
		String sql = ValueHelper.isNotIntegerRef( item ) ? MessageBuilder.updateCloudFolderNameSql()
				: MessageBuilder.updateFolderNameSql();
		if ( db.executeUpdate( sql, value, Integer.valueOf( ownerId ), item ) > 0 ) {
			record( new StringBuilder( StringDecryptor.decryptXorString( ""))
					.append( getName())
					.append( StringDecryptor.decryptXorString( ""))
					.append( value )
					.append( StringDecryptor.decryptXorString( ""))
					.append( item ).toString());
			return true;
		}
		return false;
	}
}
