package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.MessageBuilder;

import unnamed.StringDecryptor;

/**
 * Sets the stored count of a node; revert() puts the previous count back.
 */
public class SetCountTask extends SyncTask3 {

	private static final String FIELD = StringDecryptor.decryptXorString( "");

	private Integer nodeKey;
	private Integer count;
	private Integer previous;

	protected SetCountTask( String name, Integer nodeKey, Integer count, DbSession session ) {
		super( name, session );
		this.nodeKey = nodeKey;
		this.count = count;
		previous = null;
	}

	@Override
	public boolean execute() throws Exception {
		if ( nodeKey == null || count == null ) {
			return false;
		}
		if ( previous == null ) {
			previous = Integer.valueOf( db.queryInt( MessageBuilder.fieldValueSql( FIELD ),
					Integer.valueOf( ownerId ), nodeKey ));
		}
		return store( count );
	}

	@Override
	public boolean revert() throws Exception {
		if ( nodeKey == null || previous == null ) {
			return false;
		}
		return store( previous );
	}

	private boolean store( Integer value ) {
		if ( db.executeUpdate( MessageBuilder.setFieldSql( FIELD ), value,
				Integer.valueOf( ownerId ), nodeKey ) > 0 ) {
			record( new StringBuilder( StringDecryptor.decryptXorString( ""))
					.append( getName())
					.append( StringDecryptor.decryptXorString( ""))
					.append( nodeKey )
					.append( StringDecryptor.decryptXorString( ""))
					.append( value ).toString());
			return true;
		}
		return false;
	}
}
