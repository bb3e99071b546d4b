package com.evnorex.config.format;

import java.util.Enumeration;
import java.util.Vector;

/**
 Stores a list of pending entries. This object is not thread
 safe.
 */

final class PendingQueue implements Enumeration {

	/**
	 A list of queued entries.
	 */

	private Vector items;

	/**
	 Takes next element from the list.
	 @return a DictionaryProvider, or null.
	 */

	@Override
	public Object nextElement() {
		DictionaryProvider item = null;

		if (this.items.size() > 0) {
			item = (DictionaryProvider)this.items.get(0);
			this.items.remove(0);
		}

		return item;
	}

	/**
	 Returns true if the list contains more elements.
	 @return true, false.
	 */

	@Override
	public boolean hasMoreElements() {
		return this.items.size() > 0 ? true : false;
	}

	/**
	 Adds an element to this queue. Ignore the item if it is null.
	 @param entry a document entry to process.
	 */

	public void enqueue(DictionaryProvider entry) {
		if (entry != null) {
			this.items.add(entry);
		}
	}

	/**
	 Initializes this object.
	 */

	public PendingQueue() {
		super();
		this.items = new Vector();
	}
}
