/*
 * Marks a node in the database as a reversible sync task. run writes the mark, undo writes the
 * date read before the mark, and a run after undo writes storedDate again, the date read back
 * after the mark. A first run may start an ItemChangeTask and an IndexLookupTask, keeps only those
 * that succeed, and later reruns or undoes them along with its own write. Each direction logs the
 * node and its children to the delta log. On undo and redo, unless LicenseState is disabled, it
 * points the registry listener at a node saved by the first run.
 */
package com.evnorex.personal.sync.tasks;

import java.util.Date;
import java.util.List;

import com.evnorex.common.node.Node2;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.events.LicenseState;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

public final class AttachmentNodeTask extends SyncTask3 {

	
	private static final String label = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	
	private Integer itemId;

	private Node2 secondaryNode;
	private Node2 previousNode;
	
	private Node2 node;
	private Date previousDate;
	private Date storedDate;
	
	/**
	 * Children of the node as read by the first successful run; undo and redo log each of them
	 * from this list rather than reading them again.
	 */
	private List children;	
	
	/**
	 * Set by a successful undo, so the next run redoes the mark through runCommitted and skips the
	 * precondition checks.
	 */
	private boolean undone;
	private ClientSession config;

	private ItemChangeTask itemTask;
	private IndexLookupTask indexTask;
	

	public AttachmentNodeTask(Integer itemId, Node2 item, DbSession sqldb) {
		super(label, sqldb);
		
		this.itemId = itemId;		
		this.previousNode = null;
		this.secondaryNode = null;
		this.node = item;
		
		this.storedDate = null;
		this.previousDate = null;
		
		this.itemTask = null;
		this.indexTask = null;
		
		this.undone = false;
		this.config = db.getConfig();
	}
	
	

	
	/**
	 * Redo after undo reruns the kept sub-tasks and writes storedDate back. On a changed row the
	 * listener goes to secondaryNode if it is set and not current, else to previousNode under the
	 * same test, else is cancelled when this node is current. Example: secondaryNode is null and
	 * previousNode equals this node, which is still current, so onCancel is called.
	 */
	private boolean runCommitted() throws Exception {
		boolean success = false;
		
		if ((this.itemTask != null) && !(this.itemTask.run()))
		{
			this.itemTask = null;
		}
		if ((this.indexTask != null) && !(this.indexTask.run()))
		{
			this.indexTask = null;
		}	
	
		
		if (db.execute(TextFormatter.datesText(), this.storedDate, this.storedDate, Integer.valueOf(ownerId), this.node) > 0)
		{		
			report(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).append(this.storedDate).append(StringDecryptor.decryptXorString("")).toString());
			
			
			db.getDeltaLog().record(this.node, 0, 4, 1);
			for (int ii = 0; ii < this.children.size(); ii++)
			{
				Node2 child = (Node2)this.children.get(ii);
				
				db.getDeltaLog().record(child, 0, 4, 7);				
			}
	
	
			if (!(LicenseState.isDisabled()))
			{
				Node2 node = this.db.getConfig().getCurrentUrl();
				
				if ((this.secondaryNode != null) && ((node == null) || !(this.secondaryNode.equals(node))))
				{					
					TaskQueue.getRegistry().onNodeAdded(this.secondaryNode);
				}
				else if ((this.previousNode != null) && ((node == null) || !(this.previousNode.equals(node))))
				{											
					TaskQueue.getRegistry().onNodeAdded(this.previousNode);				
				}				
				else if ((node != null) && (this.node.equals(node)))
				{										
					TaskQueue.getRegistry().onCancel();
				}
			}
			
			TaskQueue.getRegistry().onRefresh();
			TaskQueue.getRegistry().onStart();
			
			success = true;
		}
		
		
		return success;
	}	

	
	@Override
	public boolean run() throws Exception {
		if (this.undone)
		{
			return this.runCommitted();
		}

		// A nonzero count from repository.countOf for the node returns false before any sub-task
		// runs or any row is written; redo never makes this check.
		if (repository.countOf(ValueUtil.intOrDefault(this.node)) != 0)
		{
			return false;
		}
		
		boolean success = false;
				
		// The mark is written only for an unlocked node with no mark date yet for this owner, so a
		// second run on a marked node returns false.
		if ((this.itemId != null) && (this.node != null) && !(repository.isLocked(this.node)) && (db.queryDate(TextFormatter.markDateText(), Integer.valueOf(ownerId), this.node) == null))
		{
			if (TaskQueue.getRegistry().currentState() != null)
			{
				this.itemTask = new ItemChangeTask(this.itemId, this.node, db);
				if (!(this.itemTask.run()))
				{
					this.itemTask = null;
				}
			}
			
			this.indexTask = new IndexLookupTask(this.node, db);
			if (!(this.indexTask.run()))
			{
				this.indexTask = null;
			}
			
			this.previousDate = db.queryDate(TextFormatter.linkDateText(), this.itemId, this.node);
			
			if (db.execute(TextFormatter.markText(), Integer.valueOf(ownerId), this.node) > 0)
			{
				report(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).toString());
				
				// The date the database now holds is read back, so a redo writes exactly this
				// value.
				this.storedDate = db.queryDate(TextFormatter.markDateText(), Integer.valueOf(ownerId), this.node);
				
				db.getDeltaLog().record(this.node, 0, 4, 1);
				this.children = NodeUtil.getChildren(this.node);
				for (int ii = 0; ii < this.children.size(); ii++)
				{
					Node2 child = (Node2)this.children.get(ii);
					
					db.getDeltaLog().record(child, 0, 4, 7);
				}
				
				if (!(LicenseState.isDisabled()))
				{
					// If the marked node is the one shown, the listener is cancelled and the
					// current URL is read again. Example: current is A, equal to this node, and
					// cancel moves it to B, so secondaryNode is B. If it stays A, secondaryNode
					// equals previousNode and is cleared.
					this.previousNode = db.getConfig().getCurrentUrl();
					if ((this.previousNode != null) && (this.node.equals(this.previousNode)))
					{
						TaskQueue.getRegistry().onCancel();
					}
					
					this.secondaryNode = db.getConfig().getCurrentUrl();
					if ((this.secondaryNode != null) && (this.previousNode != null) && (this.secondaryNode.equals(this.previousNode)))
					{
						this.secondaryNode = null;
					}
				}
				
				TaskQueue.getRegistry().onRefresh();
				TaskQueue.getRegistry().onStart();
				
				success = true;
			}
			
			// A failed mark undoes the sub-tasks in the reverse of the order they ran and drops
			// them.
			if (!success)
			{
				if (this.indexTask != null)
				{
					this.indexTask.undo();
					this.indexTask = null;
				}
				if (this.itemTask != null)
				{
					this.itemTask.undo();
					this.itemTask = null;
				}
			}
		}
		
		return success;
	}

	
	@Override
	public boolean undo() throws Exception {
		boolean success = false;
				
		// Only a changed row reverses the sub-tasks, index first, dropping any that fail. The node
		// and its children are then logged with 5 where run logs 4.
		if (db.execute(TextFormatter.dateText(), this.previousDate, Integer.valueOf(ownerId), this.node) > 0)
		{			
			if ((this.indexTask != null) && !(this.indexTask.undo()))
			{
				this.indexTask = null;
			}
			if ((this.itemTask != null) && !(this.itemTask.undo()))
			{
				this.itemTask = null;
			}		


			report(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).append(this.storedDate).append(StringDecryptor.decryptXorString("")).toString());
						
						
			db.getDeltaLog().record(this.node, 0, 5, 1);
			for (int ii = 0; ii < this.children.size(); ii++)
			{
				Node2 child = (Node2)this.children.get(ii);
				
				db.getDeltaLog().record(child, 0, 5, 7);				
			}
						
				
			if (!(LicenseState.isDisabled()))
			{
				Node2 node = this.db.getConfig().getCurrentUrl();
				
				// Undo prefers previousNode over secondaryNode, the reverse of redo's order, and
				// only sends the listener to a node that is not already current.
				if ((this.previousNode != null) && ((node == null) || !(this.previousNode.equals(node))))
				{					
					TaskQueue.getRegistry().onNodeAdded(this.previousNode);
				}
				else if ((this.secondaryNode != null) && ((node == null) || !(this.secondaryNode.equals(node))))
				{										
					TaskQueue.getRegistry().onNodeAdded(this.secondaryNode);				
				}				
			}				
			
			TaskQueue.getRegistry().onRefresh();
			TaskQueue.getRegistry().onStart();
			
			
			success = true;
		}
	
		
		if (success)
		{
			this.undone = true;							
		}
		
		
		return success;
	}
}
