/*
 * Sets the stored id of an item to a given value as a reversible sync task, and lets repeated
 * changes to one item fold together. run reads the item's text, body, current id and two dates,
 * and writes the given id only when it differs. After the write it notifies the entry registry,
 * the task listener and the delta log. undo writes back the id and dates read before the write,
 * and a run after undo repeats the write with the dates seen after it. mergeInto copies a newer
 * task's values into an earlier one for the same item.
 */
package com.evnorex.personal.sync.tasks;

import java.util.Date;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.personal.model2.FileRecord;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.LineEntry;

import unnamed.StringDecryptor;

public class DebouncedNotifyTask extends SyncTask3 {

	private Integer itemId;
	/**
	 * previousId is the id that run writes and redo writes again; newId holds the id read before
	 * the write, which undo restores.
	 */
	private Integer previousId;
	private String text;
	private String body;

	private Integer newId;

	private static final long WINDOW_MS = 15000L;

	private static final String sourceLabel = LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
	/**
	 * pendingSince and pendingUntil are the dates read right after the write, kept so redo
	 * restores them instead of taking new ones; sinceDate and untilDate are the values from before
	 * the write, used by undo.
	 */
	private Date pendingSince;
	private Date pendingUntil;
	private Date sinceDate;
	private Date untilDate;
	/**
	 * Time of the last successful run; it is null before a run and after undo, and mergeInto only
	 * compares tasks where both times are set.
	 */
	private Date lastTriggered;
	
	private boolean armed;
	private Boolean visible;
	
	private RecordStore store;
	

	/**
	 * Merges only when prior is of this class, has the same item, and this task triggered no
	 * earlier than prior and at most WINDOW_MS after it. Example: prior at 10,000 ms and this at
	 * 22,000 gives 12,000 and merges; this at 26,000 gives 16,000 and does not. The target takes
	 * the body, id to write, visibility, post-write dates and trigger time. It keeps its own
	 * newId, sinceDate and untilDate, so undoing it restores the state before the first task.
	 */
	@Override
	public boolean mergeInto(SyncTask3 prior)
	{
		if (prior instanceof DebouncedNotifyTask)
		{
			DebouncedNotifyTask target = (DebouncedNotifyTask)prior;
			if ((this.itemId != null) && (target.itemId != null) && (this.itemId.equals(target.itemId)))
			{
				boolean shouldMerge = false;
				
				if ((this.lastTriggered != null) && (target.lastTriggered != null) && (this.lastTriggered.getTime() >= target.lastTriggered.getTime()))
				{
					if (((this.lastTriggered.getTime()) - (target.lastTriggered.getTime())) <= WINDOW_MS)
					{
						shouldMerge = true;
					}
				}
				
				
				if (shouldMerge)
				{
					target.body = this.body;
					target.previousId = this.previousId;
					target.visible = this.visible;
					target.pendingSince = this.pendingSince;
					target.pendingUntil = this.pendingUntil;
					target.lastTriggered = this.lastTriggered;
					
					return true;
				}
			}
		}		
		
		return false;
	}
	
	
	protected DebouncedNotifyTask(String label, Integer itemId, Integer previousId, DbSession sqldb) {
		super(label, sqldb);
		this.itemId = itemId;
		this.text = null;
		this.body = null;
		this.newId = null;
	
		this.previousId = previousId;
		this.visible = null;
		this.sinceDate = null;
		this.pendingSince = null;
		this.untilDate = null;
		this.pendingUntil = null;
		
		this.store = new RecordStore(this.db);
		this.lastTriggered = null;
		this.armed = false;
	}
	
	
	public DebouncedNotifyTask(Integer itemId, Integer previousId, DbSession sqldb) {
		this(sourceLabel, itemId, previousId, sqldb);
	}
	

	@Override
	public boolean run() throws Exception {
		if (this.armed)
		{
			return this.notifyArmed();
		}
		else
		{		
			boolean success = false;		
			
			if ((this.itemId != null) && (this.itemId.intValue() > 0))
			{
				this.text = db.queryString(TextFormatter.errorText5(), Integer.valueOf(ownerId), this.itemId);
				this.body = db.queryString(TextFormatter.footerDc2(), Integer.valueOf(ownerId), this.itemId);
				this.newId = new Integer(db.queryInt(TextFormatter.sectionText2(), Integer.valueOf(ownerId), this.itemId));
				this.sinceDate = db.queryDate(TextFormatter.detailText2(), Integer.valueOf(ownerId), this.itemId);
				this.untilDate = db.queryDate(TextFormatter.codeText(), Integer.valueOf(ownerId), this.itemId);
				
				// Visibility comes from the first stored value whose record type has the matching
				// path, compared ignoring case. Values with no record type are skipped, and with
				// no match visibility defaults to true.
				TypedValue[] vals = this.store.getValues(ValueUtil.createNull(this.itemId.intValue()));
				for (int ii = 0; ii < vals.length; ii++)
				{
					FileRecord record;
					if ((record = this.store.findRecordType(vals[ii].getRank())) == null)
					{
						continue;
					}
					
					if (record.getPath().equals(StringDecryptor.decryptXorString("")))
					{
						this.visible = new Boolean(vals[ii].getValue().toString().equalsIgnoreCase(StringDecryptor.decryptXorString("")));
						break;
					}
				}
				
				this.visible = (this.visible == null) ? new Boolean(true) : this.visible;
				
			
				// Null-safe comparison of the id to write with the id read. Both null, or equal,
				// means no write and a false result; for example, null against 5 counts as a
				// change.
				boolean changed = false;
				
				if (this.previousId == null)
				{
					if (this.newId != null)
					{
						changed = true;
					}
				}
				else if (this.newId == null)
				{
					changed = true;
				}
				else if (!(this.previousId).equals(this.newId))
				{
					changed = true;
				}
			
				
				if (changed)
				{										
					// The body written is the one just read, so it is kept as it was; the two
					// dates are read again after the write for use by redo.
					if (db.execute(TextFormatter.xmlCaption(), this.body, this.previousId, Integer.valueOf(ownerId), this.itemId) > 0)
					{
						this.pendingSince = db.queryDate(TextFormatter.detailText2(), Integer.valueOf(ownerId), this.itemId);
						this.pendingUntil = db.queryDate(TextFormatter.codeText(), Integer.valueOf(ownerId), this.itemId);
						
						report(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.itemId).append(StringDecryptor.decryptXorString("")).append(this.body).append(StringDecryptor.decryptXorString("")).append(this.previousId).append(StringDecryptor.decryptXorString("")).append(this.visible).append(StringDecryptor.decryptXorString("")).toString());
																		
						EntryRegistry registry = EntryRegistry.getInstance();
						LineEntry entry = new LineEntry(this.itemId.intValue(), this.text, this.body, this.visible.booleanValue(), this.previousId);
						// The registry entry is deleted and then notified with an entry carrying
						// the id now stored; the listener refresh runs only when the item has
						// links.
						registry.deleteEntry(entry);
						registry.notifyChanged(entry);															
						TaskQueue.getRegistry().onResume();					
						
						db.getDeltaLog().record(ValueUtil.createFalseRef(this.itemId.intValue()), 0, 2, 1);														
						if (repository.linksOf(this.itemId.intValue()).size() > 0)
						{
							TaskQueue.getRegistry().onRefresh();
						}
						
						
						this.lastTriggered = new Date();						
						success = true;					
					}
				}
			}
							
			
			return success;
		}
	}
	

	@Override
	public boolean undo() throws Exception {
		boolean success = false;

		// Undo writes back the id and both dates read before run, sends the same notifications,
		// and clears lastTriggered so this task no longer takes merges.
		if (db.execute(TextFormatter.entryUpdateText(), this.body, this.newId, this.sinceDate, this.untilDate, Integer.valueOf(ownerId), this.itemId) > 0)
		{
			report(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.itemId).append(StringDecryptor.decryptXorString("")).append(this.body).append(StringDecryptor.decryptXorString("")).append(this.newId).append(StringDecryptor.decryptXorString("")).append(this.visible).append(StringDecryptor.decryptXorString("")).toString());			

			EntryRegistry registry = EntryRegistry.getInstance();
			LineEntry entry = new LineEntry(this.itemId.intValue(), this.text, this.body, this.visible.booleanValue(), this.newId);
			registry.deleteEntry(entry);
			registry.notifyChanged(entry);															
			TaskQueue.getRegistry().onResume();
			
			db.getDeltaLog().record(ValueUtil.createFalseRef(this.itemId.intValue()), 0, 2, 1);														
			if (repository.linksOf(this.itemId.intValue()).size() > 0)
			{
				TaskQueue.getRegistry().onRefresh();
			}
						

			this.lastTriggered = null;			
			success = true;		
		}
		
		
		if (success)
		{
			this.armed = true;
		}
		
	
		return success;
	}
		
	
	/**
	 * Redo writes the id and the post-write dates saved by run; it leaves lastTriggered null, so a
	 * redone task still takes no merges.
	 */
	private boolean notifyArmed() throws Exception {
		boolean success = false;

		if (db.execute(TextFormatter.entryUpdateText(), this.body, this.previousId, this.pendingSince, this.pendingUntil, Integer.valueOf(ownerId), this.itemId) > 0)
		{
			report(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.itemId).append(StringDecryptor.decryptXorString("")).append(this.body).append(StringDecryptor.decryptXorString("")).append(this.previousId).append(StringDecryptor.decryptXorString("")).append(this.visible).append(StringDecryptor.decryptXorString("")).toString());			

			EntryRegistry registry = EntryRegistry.getInstance();
			LineEntry entry = new LineEntry(this.itemId.intValue(), this.text, this.body, this.visible.booleanValue(), this.previousId);
			registry.deleteEntry(entry);
			registry.notifyChanged(entry);															
			TaskQueue.getRegistry().onResume();
			
			db.getDeltaLog().record(ValueUtil.createFalseRef(this.itemId.intValue()), 0, 2, 1);														
			if (repository.linksOf(this.itemId.intValue()).size() > 0)
			{
				TaskQueue.getRegistry().onRefresh();
			}
					
		
			success = true;		
		}
		
	
		return success;
	}

}
