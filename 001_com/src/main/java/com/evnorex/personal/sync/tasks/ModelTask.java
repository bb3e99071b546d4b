package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.MessageBuilder;

import unnamed.StringDecryptor;

/**
 * Sets the enabled and dynamic state of a model entry (given by its id and
 * kind flag); revert() puts the previous state back.
 */
abstract class ModelTask extends SyncTask3 {

	private static final String ENABLED_FIELD = StringDecryptor.decryptXorString( "");
	private static final String DYNAMIC_FIELD = StringDecryptor.decryptXorString( "");

	private Integer enabled;
	private Integer dynamic;
	private Integer entryId;
	private Integer kind;
	private Integer previousEnabled;
	private Integer previousDynamic;
	private boolean done;

	protected ModelTask( String name, Integer enabled, Integer dynamic, Integer entryId, int kind, DbSession session ) {
		super( name, session );
		this.enabled = enabled;
		this.dynamic = dynamic;
		this.entryId = entryId;
		this.kind = Integer.valueOf( kind );
		done = false;
	}

	@Override
	public boolean execute() throws Exception {
		if ( entryId == null ) {
			return false;
		}
		if ( !done ) {
			previousEnabled = Integer.valueOf( db.queryInt( MessageBuilder.fieldValueSql( ENABLED_FIELD ),
					Integer.valueOf( ownerId ), entryId, kind ));
			previousDynamic = Integer.valueOf( db.queryInt( MessageBuilder.fieldValueSql( DYNAMIC_FIELD ),
					Integer.valueOf( ownerId ), entryId, kind ));
		}
		done = store( enabled, dynamic );
		return done;
	}

	@Override
	public boolean revert() throws Exception {
		if ( !done ) {
			return false;
		}
		if ( store( previousEnabled, previousDynamic )) {
			done = false;
			return true;
		}
		return false;
	}

	private boolean store( Integer enabledValue, Integer dynamicValue ) {
		boolean result = true;
		if ( enabledValue != null ) {
			result = db.executeUpdate( MessageBuilder.setFieldSql( ENABLED_FIELD ), enabledValue,
					Integer.valueOf( ownerId ), entryId, kind ) > 0;
		}
		if ( result && dynamicValue != null ) {
			result = db.executeUpdate( MessageBuilder.setFieldSql( DYNAMIC_FIELD ), dynamicValue,
					Integer.valueOf( ownerId ), entryId, kind ) > 0;
		}
		if ( result ) {
			record( new StringBuilder( StringDecryptor.decryptXorString( ""))
					.append( getName())
					.append( StringDecryptor.decryptXorString( ""))
					.append( entryId )
					.append( StringDecryptor.decryptXorString( ""))
					.append( enabledValue )
					.append( StringDecryptor.decryptXorString( ""))
					.append( dynamicValue ).toString());
		}
		return result;
	}
}
