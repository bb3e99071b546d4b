/*
 * Changes a stored timestamp for one node and lets the change be undone and redone. execute2 saves
 * the timestamp before and after one update in date and lastDate. revert writes date back and sets
 * done, after which each execute2 writes lastDate back instead. revert relies on execute2 having
 * filled date first.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import java.util.Date;
import unnamed.StringDecryptor;

final class ExpiryCheckTask extends SyncTask4 {

	/**
	 * Constructs a task instance.
	 */
	public ExpiryCheckTask(Node2 id, DatabaseManager triple) {
		super(StringDecryptor.decrypt(""), triple);
		
		this.target = id;
		this.lastDate = null;
		this.date = null;
		this.done = false;
	}

	/**
	 * @see SyncTask4#execute2()
	 */
	@Override
	public boolean execute2() throws Exception {
		// Once a revert has succeeded, done stays true, so every later call takes the redo path.
		if (done) {
			return initModels();
		}
		
		boolean result = false;
		int count;

		// Nodes that are null, or that ValueHelper reports as number types, are skipped and return
		// false.
		if (target != null && !ValueHelper.isNotNumberType(target)) {
			// Reads the value before the update so that revert can restore it.
			date = context.queryTimestamp(
					MessageBuilder.opening(),
					new Object[] { Integer.valueOf(retryCount), target });
		
			count = context.update(MessageBuilder.segmentEc(),
					new Object[] { Integer.valueOf(retryCount), target });
	
			// If zero rows changed, lastDate stays unset and the call returns false.
			if (count > 0) {
				logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
						getName()).append(StringDecryptor.decrypt("")).append(
						target).append(StringDecryptor.decrypt("")).toString());
				// Re-reads the value after the update so that a redo writes the same value.
				lastDate = context.queryTimestamp(
						MessageBuilder.opening(),
						new Object[] { Integer.valueOf(retryCount), target });
		
				result = true; 
			}

		}
			
		return result;
	}
	
	/**
	 * Restores the timestamp read after the update.
	 */
	private boolean initModels() throws Exception {
		boolean result = false;
		int count;

		count = context.update(MessageBuilder.commaToken(),
				new Object[] { lastDate, Integer.valueOf(retryCount), target });
		
		if (count > 0) {
			logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
					getName()).append(StringDecryptor.decrypt("")).append(
					lastDate).append(StringDecryptor.decrypt("")).append(
					target).append(StringDecryptor.decrypt("")).toString());
			result = true; 
		}
		
		return result;
	}

	/**
	 * @see SyncTask4#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		boolean result = false;
		int count;
		
		// Writes back the value saved in date, using the same statement as the redo path.
		count = context.update(MessageBuilder.commaToken(),
				new Object[] { date, Integer.valueOf(retryCount), target });
		
		if (count > 0) {
			logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
					getName()).append(StringDecryptor.decrypt("")).append(
					date).append(StringDecryptor.decrypt("")).append(
					target).append(StringDecryptor.decrypt("")).toString());
			result = true; 
		}
		
		if (result) {
			done = true;
		}
		
		return result;
	}

	// The node whose timestamp is updated
	private Node2 target;
	
	// The timestamp read after the update
	private Date lastDate;
	
	// Stores the value originally obtained before the update
	private Date date;

	// Set once revert has succeeded; the next execute redoes it
	private boolean done;
	
	private static final String LABEL = StringDecryptor.decrypt("");
	
}
