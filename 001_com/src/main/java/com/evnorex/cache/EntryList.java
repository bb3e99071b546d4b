package com.evnorex.cache;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public final class EntryList implements Serializable
{
	//-----*** constants
	/**
	 * No mode.
	 */
	private static final int MODE_NONE = 0;

	private static final int MODE_FIRST = 1;

	private static final int MODE_HOST = 2;

	/**
	 * Sort on name.
	 */
	private static final int MODE_NAME = 4;

	/**
	 * Sort on access time.
	 */
	private static final int MODE_TIME = 8;

	/**
	 * Denotes no existing index value.
	 */
	private static final int NO_INDEX  = -1;

	public void sortByTime ()
	{
		resort(MODE_TIME);
	}

	/**
	 * Remove an entry.
	 * @param thought the node whose entry is removed
	 */
	public void remove(Node2 thought)
	{
		int index;

		if ((index = entries.indexOf(new CacheEntry(thought, null, 0))) >= 0) {

			entries.removeElementAt(index);
		}
	}

	/**
	 * Add an entry to the list.
	 */
	public void add(Node2 node, String name, long accessTime) {

		CacheEntry entry = new CacheEntry(
		    node,
			  name,
			  accessTime
		);

		put(entry);
	}

	public void sortByName ()
	{
		resort(MODE_NAME);
	}

	/**
	 * Truncate the list to a specific size.
	 */
	public void truncate(int size)
	{
		if (size >= 0 ) {

			if (size < entries.size()) {

				entries.setSize(size);
			}
		}
	}

	public CacheEntry find(Node2 thought) {

		CacheEntry result = null;

		int index;

		if ((index = entries.indexOf(new CacheEntry(thought, null, 0))) >= 0) {

			result = (CacheEntry)entries.elementAt(index);
		}

		return result;
	}

	//----- Sorting methods

	/**
	 * Inserts an entry into the list in a sorted manner (binary search).
	 */
	private void insertSorted( Object member, Vector list, int mode )
	{
		int head, tail;
		int half;
		head = 0;
		tail = list.size();
		half = 0;

		while (tail != head)
		{
			// compute next (or terminal) index
			half = head + ((tail - head) / 2);

			// get element at that index
			Object it = list.elementAt(half);

			switch (compareEntries(it, member, mode)) {

				// it < member (-1)
				case -1: {

					half++;
					head = half;
					break;
				}

				// it == member (0)
				case 0: {

					tail = head;
					break;
				}

				// it > member (1)
				case 1: {

					tail = half;
					break;
				}
			}
		}

		// add element at index
		list.insertElementAt(member, half);
	}

	/**
	 * Keep only the entries accessed at or after the given time.
	 */
	public void removeExpired (long time)
	{
		Vector removed = new Vector();
		int pos = 0;
		while (pos < entries.size())
		{
			CacheEntry eEntry = (CacheEntry)entries.elementAt(pos);
			if (eEntry.getAccessTime() >= time)
			{
				removed.addElement(eEntry);
			}
			pos++;
		}
		entries = removed;
	}

	/**
	 * Resort the entire structure.
	 */
	private void resort(int mode)
	{
		// get new list
		Vector resorted = new Vector(entries.size());
		Enumeration cEntries = entries.elements();

		while (cEntries.hasMoreElements()) {

			insertSorted(cEntries.nextElement(), resorted, mode);
		}

		// return the resorted results
		entries = resorted;
	}

	//----- Vector-like delegates

	/**
	 * Size of the list.
	 */
	public int size ()
	{
		return entries.size();
	}

	private int compareEntries (Object x, Object y, int mode)
	{
		// cast to entry
		CacheEntry xEntry = (CacheEntry)x;
		CacheEntry yEntry = (CacheEntry)y;

		int result = 0;

		try
		{
			switch (mode)
			{
				case MODE_NONE:
				{
					break;
				}

				case MODE_NAME:
				{
					String xname = xEntry.getName();
					String yname = yEntry.getName();
					result = xname.toLowerCase().compareTo(yname.toLowerCase());
					break;
				}

				case MODE_TIME:
				{
					result = compareTimes(xEntry.getAccessTime(), yEntry.getAccessTime());
					break;
				}
			}
		} catch (Exception e) { e.printStackTrace(); return -1; }

		// force to max
		if (result >= 1)
			result = 1;
		else if (result <= -1)
			result = -1;

		return result;
	}

	// newest first
	private int compareTimes (long xTime, long yTime)
	{
		int result = 0;

		if      (xTime > yTime) result = -1;
		else if (yTime > xTime) result = 1;

		return result;
	}

	//----- Functional delegates

	public CacheEntry get (int index)
	{
		return (CacheEntry)entries.elementAt(index);
	}

	public boolean isEmpty ()
	{
		if (entries.size() == 0)
			return true;
		else
			return false;
	}

	/**
	 * Adds the entry, or replaces an equal one in place.
	 * @param entry the entry to add
	 */
	public void put(CacheEntry entry)
	{
		if (entry != null)
		{
			int place;
			if ((place = entries.indexOf(entry)) < 0)
			{
				// add element
				entries.addElement(entry);
			}
			else
			{
				entries.removeElementAt(place);
				entries.insertElementAt(entry, place);
			}
		}
	}

	public void addNode(Thought node) {

		if (node != null) {

			add(node.getNode(),
			    node.getName(),
				System.currentTimeMillis());
		}
	}

	private Vector entries = new Vector();
}
