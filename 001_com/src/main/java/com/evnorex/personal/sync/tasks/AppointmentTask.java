/*
 * Deletes one item with its records and entry, and can take that back and redo it. On the first
 * execute() it reads the item's group, title, note, priority and four timestamps from the session.
 * It then runs an ItemTask for each linked node, deletes the item's records from a RecordStore
 * while picking up an all-day flag, and runs a TaskChain on the item's reference. Only when that
 * chain succeeds is the entry removed from EntryRegistry and the change reported. After a
 * successful undo(), the next execute() goes through resume(), which replays the kept sub-tasks
 * and chain instead of querying again.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.FileRecord;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.entry.EntryRegistry;
import com.evnorex.personal.view.entry.LineEntry;
import unnamed.StringDecryptor;

import java.util.Date;
import java.util.Vector;

public final class AppointmentTask extends SyncTask3 {

	private static final String TITLE = Messages.getInstance().getString(StringDecryptor
			.decryptXorString(""));
	/**
	 * Only a positive id makes the first execute() do any work; null, zero or a negative id
	 * returns false.
	 */
	private Integer itemId;
	private Integer groupId;
	private String title;
	private String note;
	private Integer priority;
	/**
	 * Null until execute() finds a matching record, and set to true when none does. resume() and
	 * undo() dereference it, so they need a successful first run.
	 */
	private Boolean allDay;
	private Date dueDate;
	private Date reminderTime;
	private Date endTime;
	private Date startTime;
	private SyncTask3 chain;
	/**
	 * Holds only the ItemTasks whose execute() returned true, so resume() and undo() replay
	 * exactly those.
	 */
	private Vector subTasks;
	private RecordStore scheduler;
	/**
	 * Set only by a successful undo(); from then on execute() takes the resume() path.
	 */
	private boolean finished;

	public AppointmentTask(Integer itemId, DbSession db) {
		super(TITLE, db);
		this.itemId = itemId;

		this.groupId = null;
		this.title = null;
		this.note = null;
		this.priority = null;
		this.allDay = null;
		this.dueDate = null;
		this.reminderTime = null;
		this.endTime = null;
		this.startTime = null;

		this.subTasks = new Vector();
		this.scheduler = new RecordStore(this.db);

		finished = false;
	}

	@Override
	public boolean execute() throws Exception {

		boolean success = false;

		if (finished) {
			success = this.resume();
		} else if (itemId != null && itemId.intValue() > 0) {
			// Each query is keyed by the inherited mode and the item id. The values are kept so
			// that undo() can rebuild the same entry later.
			groupId = new Integer(db.getStatus());
			title = db.queryStringPair(TextFormatter.errorText5(),
					Integer.valueOf(mode), itemId);
			note = db.queryStringPair(TextFormatter.footerDc2(),
					Integer.valueOf(mode), itemId);
			priority = new Integer(db.queryIntPair(TextFormatter.sectionText2(),
					Integer.valueOf(mode), itemId));
			dueDate = db.queryTimestampPair(TextFormatter.orderText(),
					Integer.valueOf(mode), itemId);
			reminderTime = db.queryTimestampPair(TextFormatter.closeTag2(),
					Integer.valueOf(mode), itemId);
			endTime = db.queryTimestampPair(TextFormatter.detailText2(),
					Integer.valueOf(mode), itemId);
			startTime = db.queryTimestampPair(TextFormatter.codeText(),
					Integer.valueOf(mode), itemId);

			Vector items = NodeUtil.getLinkedNodes(itemId.intValue());

			ItemTask t;
			for (int i = 0; i < items.size(); i++) {
				t = new ItemTask(itemId, (Node2) items.get(i), db);
				if (t.execute()) {
					subTasks.add(t);
				}
			}

			TypedValue[] values;

			values = scheduler.getValues(ValueUtil
					.createNull(itemId.intValue()));
			FileRecord rt;
			// Every record of the item is deleted, whatever its type. Only the first record whose
			// type path matches sets allDay, by comparing its value case-insensitively.
			for (int i = 0; i < values.length; i++) {
				scheduler.deleteRecord(values[i]);

				// The first matching record decides the all-day flag
				if (allDay == null) {
					rt = scheduler.findRecordType(values[i].getRank());

					if (rt != null) {
						if (rt
								.getPath()
								.equals(
										StringDecryptor
												.decryptXorString(""))) {
							allDay = new Boolean(values[i].getValue().toString()
									.equalsIgnoreCase(
											StringDecryptor
													.decryptXorString("")));
						}
					}
				}
			}
			if (allDay == null) {
				allDay = new Boolean(true);
			}
			// The chain is kept in a field so that resume() and undo() reuse this same instance.
			chain = new TaskChain(ValueUtil.createFalseRef(itemId.intValue()),
					Integer.valueOf(0), db);

			// The log, the registry removal and the change report happen only after the chain
			// succeeds; otherwise the method returns false.
			if (chain.execute()) {
				log(StringDecryptor.decryptXorString("")
						+ describe()
						+ StringDecryptor.decryptXorString("")
						+ itemId
						+ StringDecryptor.decryptXorString("")
						+ title
						+ StringDecryptor.decryptXorString("")
						+ note
						+ StringDecryptor.decryptXorString(""));

				EntryRegistry reg = EntryRegistry.getInstance();

				// undo() builds a LineEntry from the same kept fields and adds it back, so these
				// fields must not change between calls.
				LineEntry gle = new LineEntry(itemId.intValue(), title, note,
						allDay.booleanValue(), priority);

				reg.removeEntry(gle);
				db.getProgress().notifyChange(
						ValueUtil.createFalseRef(itemId.intValue()), 0, 3, 1);
				TaskQueue.getRegistry()
						.refreshNode(ValueUtil.createFalseRef(itemId.intValue()));
				success = true;
			}
		}

		return success;
	}

	/**
	 * Redoes the deletion without re-reading the database. Kept ItemTasks run again with their
	 * results ignored, the item's current records are deleted again, and only the chain's result
	 * decides the return value. Unlike execute(), it does not call refreshNode.
	 */
	private boolean resume() throws Exception {
		boolean success = false;

		ItemTask t;
		for (int i = 0; i < subTasks.size(); i++) {
			t = (ItemTask) subTasks.get(i);

			t.execute();
		}

		TypedValue[] values = scheduler
				.getValues(ValueUtil.createNull(itemId.intValue()));
		for (int i = 0; i < values.length; i++) {
			scheduler.deleteRecord(values[i]);
		}

		if (chain.execute()) {
			log(StringDecryptor.decryptXorString("")
					+ describe()
					+ StringDecryptor.decryptXorString("")
					+ itemId
					+ StringDecryptor.decryptXorString("")
					+ title
					+ StringDecryptor.decryptXorString("")
					+ note
					+ StringDecryptor.decryptXorString(""));

			EntryRegistry reg = EntryRegistry.getInstance();

			LineEntry gle = new LineEntry(itemId.intValue(), title, note,
					allDay.booleanValue(), priority);

			reg.removeEntry(gle);
			db.getProgress().notifyChange(ValueUtil.createFalseRef(itemId.intValue()), 0,
					3, 1);

			success = true;
		}

		return success;
	}

	@Override
	public boolean undo() throws Exception {
		boolean success = false;

		// Nothing is restored unless the chain's undo succeeds. Then a single record holding
		// allDay as text is written back under the item's key.
		if (chain.undo()) {
			scheduler.setRecord(
							StringDecryptor
									.decryptXorString(""),
							ValueUtil.createNull(itemId.intValue()), allDay
									.toString());

			log(StringDecryptor.decryptXorString("")
					+ describe()
					+ StringDecryptor.decryptXorString("")
					+ itemId
					+ StringDecryptor.decryptXorString("")
					+ title
					+ StringDecryptor.decryptXorString("")
					+ note
					+ StringDecryptor.decryptXorString(""));

			EntryRegistry reg = EntryRegistry.getInstance();

			LineEntry gle = new LineEntry(itemId.intValue(), title, note,
					allDay.booleanValue(), priority);

			reg.addEntry(gle);
			reg.notifyChanged(gle);

			ItemTask t;
			// Sub-tasks are undone last to first, the reverse of the order in which execute() ran
			// them.
			for (int i = subTasks.size() - 1; i >= 0; i--) {
				t = (ItemTask) subTasks.get(i);
				t.undo();
			}
			db.getProgress().notifyChange(ValueUtil.createFalseRef(itemId.intValue()), 0,
					1, 1);
			success = true;
		}

		if (success)
			finished = true;

		return success;
	}
}
