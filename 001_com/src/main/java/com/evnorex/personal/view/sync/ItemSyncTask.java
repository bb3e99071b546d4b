package com.evnorex.personal.view.sync;

import com.evnorex.common.node.Node2;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.personal.sync.tasks.ItemChangeTask;
import com.evnorex.personal.sync.tasks.ItemUpdateJob;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.LineEntry;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Applies the entries listed by the item store to their registered
 * counterparts.
 * 
 */
public final class ItemSyncTask {
	/**
	 * Data source connectivity.
	 */
	private DbSession session;
	/**
	 * Provides access to the table of items in the local store.
	 */
	private ItemStore model;
	/**
	 * Creates the task for the given session.
	 * 
	 */
	public ItemSyncTask(DbSession source, int prty) {
		this.session = source;
		this.model = new ItemStore(source);
		this.cache = new ThoughtActions(model);
	}
	/**
	 * Structure for enquiring about item properties.
	 */
	private ThoughtActions cache;
	/**
	 * Used for diagnostic output messages.
	 */
	static final Logger LOG = LoggerFactory
			.getLogger(ItemSyncTask.class);
	/**
	 * Applies every listed entry that has a registered counterpart, runs the
	 * collected update jobs, then runs the batch update statement. Failures
	 * of single steps are logged and skipped.
	 */
	public void synchronize() {
		LOG.info(StringDecryptor.decryptXorString(""));
		String src = this.session.getCurrentName();
		TaskQueue work = TaskQueue.forKey(src);
		EntryRegistry lbox = EntryRegistry.getInstance();
		work.activate(this.session);
		Vector src1 = this.model.listEntries();
		Vector values = new Vector();
		for (int rtp = 0; rtp < src1.size(); ++rtp) {
			LineEntry dest = (LineEntry) src1.get(rtp);
			LOG.debug(
					StringDecryptor.decryptXorString("") + dest.getKey() + StringDecryptor.decryptXorString("") + dest.getName()
							+ StringDecryptor.decryptXorString("") + dest.getText() + StringDecryptor.decryptXorString(""));
			this.cache.fetchTitle(dest.getText());
			final int dueid = dest.getKey();
			final String dstr0 = dest.getText();
			final boolean visible = dest.isVisible();
			final Integer entry = dest.getRank();
			LineEntry ref = lbox.findEntry(dest.getText());
			if (ref == null) {
				LOG.error(StringDecryptor.decryptXorString("") + dueid + StringDecryptor.decryptXorString("") + dstr0 + StringDecryptor.decryptXorString(""));
				continue;
			}
			try {
				ItemChangeTask ptask;
				if ((ptask = new ItemChangeTask(new Integer(
						this.session.getStatus()),
						ValueUtil.createFalseRef(dueid), false, this.session))
						.execute()) {
					ItemUpdateJob vio = new ItemUpdateJob(new Integer(
							this.session.getStatus()),
							ValueUtil.createFalseRef(ref.getKey()),
							ptask.getIndex(), false, this.session);
					values.add(vio);
				}
			} catch (Exception exc) {
				LOG.error(StringDecryptor.decryptXorString(""), exc);
			}
			try {
				cache.renameRecord(new Integer(ref.getKey()), LineEntry.format(
						dstr0, visible, entry));
				Vector id = model.getNodes(dueid);
				for (int rtx = 0; rtx < id.size(); ++rtx) {
					Node2 ref2 = (Node2) id.get(rtx);
					LOG.debug(StringDecryptor.decryptXorString("") + ref2 + StringDecryptor.decryptXorString(""));
					this.cache.setParent(ref.getKey(), ref2);
					this.cache.removeKey(dueid);
				}
				this.cache.setActive(dueid);
			} catch (Exception exc) {
				LOG.error(StringDecryptor.decryptXorString(""), exc);
			}
		}
		// run the update jobs collected above
		for (int rtp = 0; rtp < values.size(); ++rtp)
			try {
				((ItemUpdateJob) values.get(rtp)).execute();
			} catch (Exception exc) {
				LOG.error(StringDecryptor.decryptXorString(""), exc);
			}
		work.reopen();
		String psql = TextFormatter.batchItemSql();
		this.session.update(psql, StringDecryptor.decryptXorString(""), null, null, null);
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
	 * Decoded constant that the task does not reference.
	 */
	private static final String FMT_LOG = StringDecryptor.decryptXorString("");
}
