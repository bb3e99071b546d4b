/*
 * Runs two sub-steps as one undoable unit: first an ItemLinkTask for the link the brain finds
 * between target and source, then a SyncTask2 over id, item and source. Only the second step's
 * result decides success and sets done. After that, execute replays both stored sub-tasks, and
 * revert undoes them in the same order, link first. revert needs a prior execute, because both
 * sub-tasks are created there.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

/**
 * <h2>CompositeTask</h2>
 */
public final class CompositeTask extends SyncTask3 {
	private Integer id;
	private Node2 source;
	private Node2 target;
	private Node2 item;
	private SyncTask2 rdTask;
	private ItemLinkTask odTask;
	private boolean done = false;
	private DbSession settings;
	private static final String taskName = LocalizedStrings.getInstance().getStringWithoutMnemonic( StringDecryptor.decryptXorString( ""));
	

	public CompositeTask( Integer status1, Node2 status2, Node2 status3, Node2 status4, DbSession dbSession ) {
		super( taskName, dbSession );
		
		//	Hold onto the node objects.
		this.id = status1;
		// The parameter order differs from the fields: status4 becomes source, status2 becomes
		// item and status3 becomes target.
		this.source = status4;
		this.item = status2;
		this.target = status3;
		this.settings = dbSession;
	}

	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#execute()
	 */
	@Override
	public boolean execute() throws Exception {
		// A repeat run re-executes the stored sub-tasks instead of rebuilding them, so the same
		// link id and arguments are reused.
		if ( done ) {
			odTask.execute();
			return rdTask.execute();
		}
		
		// The link task's own result is not checked; its failure does not stop the second step.
		odTask = new ItemLinkTask(
				ValueUtil.intOrDefault( brain.findLink( target, source )),
				true,
				settings );
		odTask.execute();
		
		rdTask = new SyncTask2(
				id, item, source, new Integer( 1 ), new Integer( 3 ), db, true );
		// done becomes true only when the SyncTask2 step succeeds.
		if ( rdTask.execute()) {
			done = true;
		}
		return done;
	}

	/**
	 * @see com.evnorex.personal.sync.tasks.SyncTask3#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		
		odTask.revert();
		return rdTask.revert();
	}

}
