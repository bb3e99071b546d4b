package com.evnorex.personal.view.sync;

import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.view.entry.LineEntry;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Saves the entries listed by the item store through the thought actions.
 * 
 */
public final class ItemPushTask {
	/**
	 * Application-managed data store.
	 */
	private DbSession session;
	/**
	 * Creates the task for the given session.
	 * 
	 */
	public ItemPushTask(DbSession ep, int prio) {
		this.session = ep;
		this.model = new ItemStore(ep);
		this.cache = new ThoughtActions(model);
	}
	/**
	 * Saves every listed entry, then runs the batch update statement.
	 */
	public void pushItems() {
		LOG.info(StringDecryptor.decryptXorString(""));
		String src = this.session.getCurrentName();
		TaskQueue work = TaskQueue.forKey(src);
		work.activate(this.session);
		Vector src1 = this.model.listEntries();
		for (int rtp = 0; rtp < src1.size(); ++rtp) {
			LineEntry dest = (LineEntry) src1.get(rtp);
			LOG.debug(
					StringDecryptor.decryptXorString("") + dest.getKey() + StringDecryptor.decryptXorString("") + dest.getName()
							+ StringDecryptor.decryptXorString("") + dest.getText() + StringDecryptor.decryptXorString(""));
			this.cache.updateRecord(new Integer(dest.getKey()),
					dest.getText(), dest.getRank(),
					new Boolean(dest.isVisible()));
		}
		work.reopen();
		String psql = TextFormatter.batchItemSql();
		this.session.executeUpdate(psql, StringDecryptor.decryptXorString(""), null, null, null);
		LOG.info(StringDecryptor.decryptXorString(""));
	}
	/**
	 * Queries whether the pending-changes statement counts any rows.
	 * 
	 * @return whether there are pending local modifications.
	 */
	public boolean hasPendingChanges() {
		String lsql = TextFormatter.listPendingSql();
		String cond = StringDecryptor.decryptXorString("");
		if (this.session.count(lsql, cond) > 0) return true;
		return false;
	}
	/**
	 * Structure for enquiring about item properties.
	 */
	private ThoughtActions cache;
	/**
	 * Provides access to the table of items in the local store.
	 */
	private ItemStore model;
	/**
	 * Decoded constant that the task does not reference.
	 */
	private static final String TAG = StringDecryptor.decryptXorString("");
	/**
	 * Used for diagnostic messages.
	 */
	static final Logger LOG = LoggerFactory
			.getLogger(ItemPushTask.class);
}
