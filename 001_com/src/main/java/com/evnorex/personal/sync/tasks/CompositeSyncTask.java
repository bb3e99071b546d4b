/*
 * Groups three sync tasks, each built from the same id, into one reversible task. The first run
 * runs all three, drops any that fail, and succeeds if at least one is left. Undo walks backward
 * and redo walks forward over the kept tasks, each stopping at the first failure.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.model.ValueUtil;

import unnamed.StringDecryptor;

final class CompositeSyncTask extends SyncTask3 {

	private final static String tag=StringDecryptor.decryptXorString("");

	private SyncTask3 commentTask;
	private SyncTask3 noteTask;
	private SyncTask3 statusTask;
	
	/**
	 * Set by a successful undo, so the next run redoes through runCommitted.
	 */
	private boolean done;
	

	public CompositeSyncTask(Integer id, DbSession sqldb) {
		super(tag, sqldb);
		this.commentTask = new DisabledMergeJob(ValueUtil.createTrue(id.intValue()), sqldb);
		this.noteTask = new FixedResultTask(ValueUtil.createTrue(id.intValue()), sqldb);
		this.statusTask = new EmptyMergeJob(ValueUtil.createTrue(id.intValue()), sqldb);
		this.done = false;
	}

	
	/**
	 * Unlike the first run, redo stops at the first failure; for example, a failing noteTask
	 * leaves statusTask unrun and returns false.
	 */
	private boolean runCommitted() throws Exception {
		boolean success = true;
		
		if (this.commentTask != null)
		{			
			if (!(this.commentTask.run()))
			{
				success = false;
			}
		}
		
		if (success && (this.noteTask != null))
		{			
			if (!(this.noteTask.run()))
			{
				success = false;
			}
		}
		
		if (success && (this.statusTask != null))
		{			
			if (!(this.statusTask.run()))
			{
				success = false;
			}
		}
				
		
		return success;
	}	
	

	@Override
	public boolean undo() throws Exception {
		boolean success = true;
		
		// undo each in reverse
		if (this.statusTask != null)
		{
			if (!(this.statusTask.undo()))
			{
				success = false;
			}
		}
		
		if (success && (this.noteTask != null))
		{			
			if (!(this.noteTask.undo()))
			{
				success = false;
			}
		}
		
		if (success && (this.commentTask != null))
		{			
			if (!(this.commentTask.undo()))
			{
				success = false;
			}
		}
	
		
		if (success)
		{
			this.done = true;
		}
		
		
		return success;
	}

	
	@Override
	public boolean run() throws Exception {		
		if (this.done)
		{
			return this.runCommitted();
		}
		
		
		boolean success = false;
								
		
		// Example: if only noteTask fails here, it becomes null, run still returns true, and undo
		// and redo skip it.
		if (!(this.commentTask.run()))
		{
			this.commentTask = null;
		}
		
		if (!(this.noteTask.run()))
		{
			this.noteTask = null;
		}
		
		if (!(this.statusTask.run()))
		{
			this.statusTask = null;
		}
		
		if ((this.commentTask != null) || (this.noteTask != null) || (this.statusTask != null))
		{
			success = true;
		}
		
		
		return success;
	}
}
