/*
 * Base for sync tasks on one node. It snapshots the node, plus any ids in pendingIds, as exported
 * text and restores it by parsing that text back into the database. refreshKey and
 * refreshSignature each take a fresh snapshot. undo parses the refreshKey snapshot and
 * verifyAndApply the refreshSignature one, so each needs its refresh call first. When the parse
 * succeeds, both report, call the onCommitted hook and return true.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.importer.FileEntityResolver;
import com.evnorex.personal.importer.ItemSaxHandler;
import com.evnorex.personal.importer.PersonalDataExporter;

import unnamed.StringDecryptor;

import java.util.HashSet;

abstract class NodeSyncTask extends SyncTask3 {
		
	protected Node2 node;	    
    protected HashSet<ID> pendingIds;
    
    protected String cachedKey;
    protected String signature;
    /**
     * Set by a successful undo and never cleared in this class; verifyAndApply leaves it alone.
     */
    protected boolean succeeded;
    

    
    /**
     * The three report methods put their own fixed prefix before this text.
     */
    @Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
				
		buf.append(this.description);
		buf.append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString(""));
    	
		return buf.toString();
	}


	protected void reportFailure() {
    	String message = new StringBuilder(StringDecryptor.decryptXorString("")).append(this.toString()).toString();
		report(message);
	}    	
    	
	protected void reportState()   {
    	String message = new StringBuilder(StringDecryptor.decryptXorString("")).append(this.toString()).toString();
		report(message);
    }
    
    
	protected void reportProgress() {
		String message = new StringBuilder(StringDecryptor.decryptXorString("")).append(this.toString()).toString();
		report(message);
	}


	protected void refreshKey() {
		this.cachedKey = this.buildSignature();
	}
    
    
	protected void refreshSignature() {
    	this.signature = this.buildSignature();
    }


	/**
	 * Empty hook run after each successful parse; subclasses may override it.
	 */
	protected void onCommitted() {	    	
    }
	

	@Override
	public boolean undo() throws Exception {
		boolean success = false;
		
		if (ItemSaxHandler.parseString(this.db, new FileEntityResolver(), this.cachedKey))		
        {
			this.reportProgress();
			this.onCommitted();
			
			
			success = true;
        }        
	
		
		if (success)
		{
			this.succeeded = true;
		}
		
		
		return success;
	}

	
	public boolean verifyAndApply() throws Exception {
		boolean success = false;
		
		if (ItemSaxHandler.parseString(this.db, new FileEntityResolver(), this.signature))		
        {
			this.reportFailure();
			this.onCommitted();	
			
			
			success = true;            
        }
		
	
		return success;
	}

	
	protected NodeSyncTask(String label, Node2 node, DbSession sqldb) {
		super(label, sqldb);
			
		this.node = node;
		this.cachedKey = null;
		this.signature = null;
		this.succeeded = false;
		this.pendingIds = new HashSet();		
	}    
        
		
	/**
	 * Exports the node and pendingIds together through PersonalDataExporter with fixed options,
	 * one of them set from ValueUtil.isNotTrue(node), and returns the exporter's output.
	 */
	private String buildSignature() {		
		HashSet set = new HashSet();		
		set.add(this.node);
		set.addAll(this.pendingIds);
				

		PersonalDataExporter backup = new PersonalDataExporter(db, null, null, 1);		
		backup.collect(set, false, !(ValueUtil.isNotTrue(this.node)), false, false, false, true);
		backup.export((PersonalDataExporter.TelepathyChannelCallback)null);
	 
		return backup.getOutput();
	}   
}
