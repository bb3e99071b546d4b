/*
 * Runs an ItemTask for every child id of every id that pModel lists for a folder, and undoes or
 * redoes them as a group. Successful tasks are kept in items. revert undoes them from last to
 * first and sets done, after which execute2 reruns them in order.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.node.Node2;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class ItemListSyncTask extends SyncTask4 {

	/**
	 * Constructs a task instance.
	 */
	public ItemListSyncTask(Node2 folder,
			DatabaseManager triple) {
		super(StringDecryptor.decrypt(""), triple);

		this.folder = folder;
		this.items = new Vector();
		this.done = false;
	}

	/**
	 * @see com.evnorex.personal.sync.task.SyncTask4#execute2()
	 */
	@Override
	public boolean execute2() throws Exception {
		if (done) {
			return initModels();
		}
		
		boolean result = false;
		Integer childId;
	    Integer id;
	    ItemTask task;
	    Vector ids;
	    Vector childIds;
	    int i;
	    int j;
	    int expected = 0;

		if (folder != null) {
			ids = pModel.getIds(folder);
			
			for (i = 0; i < ids.size(); i++) {
				id = (Integer) ids.get(i);
				childIds = pModel.getItemStore().getChildIds(id
						.intValue());
				// Totals the child ids across all ids, so a failure anywhere shows up in the final
				// comparison.
				expected += childIds.size();
				
				for (j = 0; j < childIds.size(); j++) {
					childId = (Integer) childIds.get(j);
					task = new ItemTask(folder, childId, context);
					if (task.execute2()) {
						items.add(task);
					} else {
						// Leaves only the inner loop, so the next id is still processed. Example:
						// with two ids having two and three children, if the first id's second
						// task fails, items ends at 4 and expected at 5, so the result is false.
						// An empty folder gives 0 and 0, which is also false.
						break; 
					}
					
				}
				
			}
			
			// Succeeds only if a task was created for every child
			result = items.size() > 0 && items.size() == expected;
			
			if (result) {	
				logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
						getName()).append(StringDecryptor.decrypt("")).append(
						folder).toString());	
			}
			
		}
		
		return result;
	}
	
	/**
	 * Redoes the item tasks after a revert.
	 */
	private boolean initModels() throws Exception {
		boolean result = false;
		ItemTask task = null;
		int index;

		for (index = 0; index < items.size(); index++) {
			task = (ItemTask) items.get(index);
			if (task.execute2()) {
				// Success is set only after the last task succeeds, so an empty items list returns
				// false.
				if (index == items.size() - 1) {
					logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
							getName()).append(StringDecryptor.decrypt("")).append(
							folder).toString());
					result = true;
				}

			} else {
				break;
			}

		}

		return result;
	}

	/**
	 * @see com.evnorex.personal.sync.task.SyncTask4#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		boolean result = false;
		int index;

		for (index = items.size() - 1; index >= 0; index--) {
			if (((ItemTask) items.get(index)).revert()) {
				// Success is set only once the first task has been reverted; an empty list returns
				// false and leaves done unset.
				if (index == 0) {
					logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(
							getName()).append(StringDecryptor.decrypt("")).append(
							folder).toString());
					result = true;
				}

			} else {
				break;
			}

		}

		if (result) {
			done = true;
		}

		return result;
	}

	// The folder whose items are processed
	private Node2 folder;

	// Contains the task objects for the items
	private Vector items;
	
	// Set once revert has succeeded; the next execute redoes it
	private boolean done;

	private static final String LABEL = StringDecryptor.decrypt("");

}
