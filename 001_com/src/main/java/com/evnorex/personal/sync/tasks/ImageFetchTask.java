/*
 * Creates and runs an ItemLinkTask for the link the brain finds between target and source, and
 * keeps it so later calls reuse it. The first execute builds the delegate and sets done on
 * success. After that, execute and revert both forward to the same delegate. revert needs a prior
 * execute, because the delegate exists only after one.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

/**
 * <h2>ImageFetchTask</h2>
 */
public final class ImageFetchTask extends SyncTask3 {
	private boolean done;
	private Node2 target;
	private Node2 source;
	private ItemLinkTask delegate;
	private DbSession settings;
	private static final String taskName = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString( ""));
	

	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		return delegate.revert();
	}

	
	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#execute()
	 */
	@Override
	public boolean execute() throws Exception {
		if ( done ) {
			return delegate.execute();
		}
		
		delegate = new ItemLinkTask(
				ValueUtil.intOrDefault( brain.findLink( target, source )),
				true,  
				settings );
		
		if ( delegate.execute() ) {
			done = true;
		}
		return done;
	}


	public ImageFetchTask( Node2 node, Node2 node2, DbSession dbSession ) {
		super( taskName, dbSession );
		
		// The parameter order is swapped: the first argument becomes source and the second becomes
		// target.
		this.target = node2;
		this.source = node;
		this.settings = dbSession;
	}

}
